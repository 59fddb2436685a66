/*
 * Holds string constants whose values come from StringDecryptor.decrypt at run time rather than
 * from literals. Each numbered group pairs a NAME with a nested Params interface of related
 * values, except EighthGroup, which holds its values directly; the top level adds three more of
 * its own.
 */
package unnamed;

/**
 * 字符串常量，运行时解密
 */
public interface StringKeys {
    /**
     * These fields are not compile-time constants, so callers read them at run time instead of
     * inlining them, and they cannot serve as switch case labels or annotation values. They are
     * set when StringKeys is first initialized; an exception thrown by decrypt at that point
     * surfaces as ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
     */
    String FIRST = StringDecryptor.decrypt("");
    String SECOND = StringDecryptor.decrypt("");
    String THIRD = StringDecryptor.decrypt("");

    /**
     * Each nested interface is initialized on its own, so reading StringKeys.FIRST does not run
     * the decrypt calls here, and reading FirstGroup.NAME does not run the ones in
     * FirstGroup.Params.
     */
    interface FirstGroup {
        String NAME = StringDecryptor.decrypt("");

        interface Params {
            /**
             * Names such as FIRST repeat across levels, and inside a nested interface the nearer
             * field hides the outer one; code elsewhere should write the full path, as in
             * StringKeys.FirstGroup.Params.FIRST rather than StringKeys.FIRST.
             */
            String FIRST = StringDecryptor.decrypt("");
        }
    }

    interface SecondGroup {
        String NAME = StringDecryptor.decrypt("");

        interface Params {
            String FIRST = StringDecryptor.decrypt("");
            String SECOND = StringDecryptor.decrypt("");
            String THIRD = StringDecryptor.decrypt("");
        }
    }

    interface ThirdGroup {
        String NAME = StringDecryptor.decrypt("");

        interface Params {
            String FIRST = StringDecryptor.decrypt("");
            String SECOND = StringDecryptor.decrypt("");
            String THIRD = StringDecryptor.decrypt("");
        }
    }

    interface FourthGroup {
        String NAME = StringDecryptor.decrypt("");

        /**
         * Reading any one of these eight values decrypts all eight, since an interface runs every
         * field initializer when it is first initialized.
         */
        interface Params {
            String FIRST = StringDecryptor.decrypt("");
            String SECOND = StringDecryptor.decrypt("");
            String THIRD = StringDecryptor.decrypt("");
            String FOURTH = StringDecryptor.decrypt("");
            String FIFTH = StringDecryptor.decrypt("");
            String SIXTH = StringDecryptor.decrypt("");
            String SEVENTH = StringDecryptor.decrypt("");
            String EIGHTH = StringDecryptor.decrypt("");
        }
    }

    interface FifthGroup {
        String NAME = StringDecryptor.decrypt("");

        interface Params {
            String FIRST = StringDecryptor.decrypt("");
        }
    }

    interface SixthGroup {
        String NAME = StringDecryptor.decrypt("");

        /**
         * The largest group, 59 values from FIRST to FIFTY_NINTH; the first read of any of them
         * runs all 59 decrypt calls together, a cost that grows with each value added here.
         */
        interface Params {
            String FIRST = StringDecryptor.decrypt("");
            String SECOND = StringDecryptor.decrypt("");
            String THIRD = StringDecryptor.decrypt("");
            String FOURTH = StringDecryptor.decrypt("");
            String FIFTH = StringDecryptor.decrypt("");
            String SIXTH = StringDecryptor.decrypt("");
            String SEVENTH = StringDecryptor.decrypt("");
            String EIGHTH = StringDecryptor.decrypt("");
            String NINTH = StringDecryptor.decrypt("");
            String TENTH = StringDecryptor.decrypt("");
            String ELEVENTH = StringDecryptor.decrypt("");
            String TWELFTH = StringDecryptor.decrypt("");
            String THIRTEENTH = StringDecryptor.decrypt("");
            String FOURTEENTH = StringDecryptor.decrypt("");
            String FIFTEENTH = StringDecryptor.decrypt("");
            String SIXTEENTH = StringDecryptor.decrypt("");
            String SEVENTEENTH = StringDecryptor.decrypt("");
            String EIGHTEENTH = StringDecryptor.decrypt("");
            String NINETEENTH = StringDecryptor.decrypt("");
            String TWENTIETH = StringDecryptor.decrypt("");
            String TWENTY_FIRST = StringDecryptor.decrypt("");
            String TWENTY_SECOND = StringDecryptor.decrypt("");
            String TWENTY_THIRD = StringDecryptor.decrypt("");
            String TWENTY_FOURTH = StringDecryptor.decrypt("");
            String TWENTY_FIFTH = StringDecryptor.decrypt("");
            String TWENTY_SIXTH = StringDecryptor.decrypt("");
            String TWENTY_SEVENTH = StringDecryptor.decrypt("");
            String TWENTY_EIGHTH = StringDecryptor.decrypt("");
            String TWENTY_NINTH = StringDecryptor.decrypt("");
            String THIRTIETH = StringDecryptor.decrypt("");
            String THIRTY_FIRST = StringDecryptor.decrypt("");
            String THIRTY_SECOND = StringDecryptor.decrypt("");
            String THIRTY_THIRD = StringDecryptor.decrypt("");
            String THIRTY_FOURTH = StringDecryptor.decrypt("");
            String THIRTY_FIFTH = StringDecryptor.decrypt("");
            String THIRTY_SIXTH = StringDecryptor.decrypt("");
            String THIRTY_SEVENTH = StringDecryptor.decrypt("");
            String THIRTY_EIGHTH = StringDecryptor.decrypt("");
            String THIRTY_NINTH = StringDecryptor.decrypt("");
            String FORTIETH = StringDecryptor.decrypt("");
            String FORTY_FIRST = StringDecryptor.decrypt("");
            String FORTY_SECOND = StringDecryptor.decrypt("");
            String FORTY_THIRD = StringDecryptor.decrypt("");
            String FORTY_FOURTH = StringDecryptor.decrypt("");
            String FORTY_FIFTH = StringDecryptor.decrypt("");
            String FORTY_SIXTH = StringDecryptor.decrypt("");
            String FORTY_SEVENTH = StringDecryptor.decrypt("");
            String FORTY_EIGHTH = StringDecryptor.decrypt("");
            String FORTY_NINTH = StringDecryptor.decrypt("");
            String FIFTIETH = StringDecryptor.decrypt("");
            String FIFTY_FIRST = StringDecryptor.decrypt("");
            String FIFTY_SECOND = StringDecryptor.decrypt("");
            String FIFTY_THIRD = StringDecryptor.decrypt("");
            String FIFTY_FOURTH = StringDecryptor.decrypt("");
            String FIFTY_FIFTH = StringDecryptor.decrypt("");
            String FIFTY_SIXTH = StringDecryptor.decrypt("");
            String FIFTY_SEVENTH = StringDecryptor.decrypt("");
            String FIFTY_EIGHTH = StringDecryptor.decrypt("");
            String FIFTY_NINTH = StringDecryptor.decrypt("");
        }
    }

    interface SeventhGroup {
        String NAME = StringDecryptor.decrypt("");

        /**
         * Four values, all decrypted together on the first read of any one of them.
         */
        interface Params {
            String FIRST = StringDecryptor.decrypt("");
            String SECOND = StringDecryptor.decrypt("");
            String THIRD = StringDecryptor.decrypt("");
            String FOURTH = StringDecryptor.decrypt("");
        }
    }

    /**
     * Unlike the other groups, EighthGroup has no NAME and no Params; its three values sit
     * directly on the interface and are decrypted together when it is first read.
     */
    interface EighthGroup {
        String FIRST = StringDecryptor.decrypt("");
        String SECOND = StringDecryptor.decrypt("");
        String THIRD = StringDecryptor.decrypt("");
    }
}
