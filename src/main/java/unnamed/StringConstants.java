/*
 * Groups named constants into nested interfaces. Nearly every String field is filled at
 * class-initialization time by a StringDecryptor.decrypt call, while StatusCodes alone holds
 * literal ints. Each nested interface is initialized separately, the first time one of its
 * decrypt-backed fields is read, and its decrypt calls then run once, top to bottom. Because the
 * same field names repeat across the nested interfaces, references must be qualified with the
 * nested interface's name.
 */
package unnamed;

/**
 * 字符串常量
 */
public interface StringConstants {

    /**
     * The only top-level field; a class that implements StringConstants can use it unqualified,
     * while the nested fields of the same name still need their interface prefix.
     */
    String item1 = StringDecryptor.decrypt("");

    /**
     * Nested interfaces are implicitly public and static, and their fields are implicitly public
     * static final.
     */
    interface KeyNames {
        /**
         * A method call is not a compile-time constant, so callers read this field at run time
         * instead of having it inlined, and the first read triggers KeyNames initialization.
         */
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
        String item6 = StringDecryptor.decrypt("");
        String item7 = StringDecryptor.decrypt("");
        String item8 = StringDecryptor.decrypt("");
    }

    /**
     * Initializing PrefKeys runs its three decrypt calls and none of the other groups'.
     */
    interface PrefKeys {
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
    }

    /**
     * ApiPaths holds five decrypt-backed fields, item1 to item5, initialized together on first
     * access.
     */
    interface ApiPaths {
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
    }

    /**
     * UrlConstants holds four fields, item1 to item4; a read of any one of them initializes all
     * four.
     */
    interface UrlConstants {
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
    }

    /**
     * Unlike the other groups, these six ints, 0 to 5, are compile-time constants: javac copies
     * their values into calling code, reading them does not initialize StatusCodes, and changing a
     * value means recompiling every class that uses it.
     */
    interface StatusCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
    }

    /**
     * If any decrypt call here throws, ErrorTexts initialization fails with
     * ExceptionInInitializerError, and every later access to the interface throws
     * NoClassDefFoundError.
     */
    interface ErrorTexts {
        /**
         * Fields initialize in textual order, so item1 is computed first and item16 last.
         */
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
        String item6 = StringDecryptor.decrypt("");
        String item7 = StringDecryptor.decrypt("");
        String item8 = StringDecryptor.decrypt("");
        String item9 = StringDecryptor.decrypt("");
        String item10 = StringDecryptor.decrypt("");
        String item11 = StringDecryptor.decrypt("");
        String item12 = StringDecryptor.decrypt("");
        String item13 = StringDecryptor.decrypt("");
        String item14 = StringDecryptor.decrypt("");
        String item15 = StringDecryptor.decrypt("");
        String item16 = StringDecryptor.decrypt("");
    }

    /**
     * With 69 fields, item1 to item69, ResourceNames is the largest group; its first use runs all
     * 69 decrypt calls at once, so that cost falls on whichever thread touches it first.
     */
    interface ResourceNames {
        /**
         * The JVM's class-initialization lock ensures the decrypt calls for this interface run
         * only once, even if several threads access it concurrently.
         */
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
        String item6 = StringDecryptor.decrypt("");
        String item7 = StringDecryptor.decrypt("");
        String item8 = StringDecryptor.decrypt("");
        String item9 = StringDecryptor.decrypt("");
        String item10 = StringDecryptor.decrypt("");
        String item11 = StringDecryptor.decrypt("");
        String item12 = StringDecryptor.decrypt("");
        String item13 = StringDecryptor.decrypt("");
        String item14 = StringDecryptor.decrypt("");
        String item15 = StringDecryptor.decrypt("");
        String item16 = StringDecryptor.decrypt("");
        String item17 = StringDecryptor.decrypt("");
        String item18 = StringDecryptor.decrypt("");
        String item19 = StringDecryptor.decrypt("");
        String item20 = StringDecryptor.decrypt("");
        String item21 = StringDecryptor.decrypt("");
        String item22 = StringDecryptor.decrypt("");
        String item23 = StringDecryptor.decrypt("");
        String item24 = StringDecryptor.decrypt("");
        String item25 = StringDecryptor.decrypt("");
        String item26 = StringDecryptor.decrypt("");
        String item27 = StringDecryptor.decrypt("");
        String item28 = StringDecryptor.decrypt("");
        String item29 = StringDecryptor.decrypt("");
        String item30 = StringDecryptor.decrypt("");
        String item31 = StringDecryptor.decrypt("");
        String item32 = StringDecryptor.decrypt("");
        String item33 = StringDecryptor.decrypt("");
        String item34 = StringDecryptor.decrypt("");
        String item35 = StringDecryptor.decrypt("");
        String item36 = StringDecryptor.decrypt("");
        String item37 = StringDecryptor.decrypt("");
        String item38 = StringDecryptor.decrypt("");
        String item39 = StringDecryptor.decrypt("");
        String item40 = StringDecryptor.decrypt("");
        String item41 = StringDecryptor.decrypt("");
        String item42 = StringDecryptor.decrypt("");
        String item43 = StringDecryptor.decrypt("");
        String item44 = StringDecryptor.decrypt("");
        String item45 = StringDecryptor.decrypt("");
        String item46 = StringDecryptor.decrypt("");
        String item47 = StringDecryptor.decrypt("");
        String item48 = StringDecryptor.decrypt("");
        String item49 = StringDecryptor.decrypt("");
        String item50 = StringDecryptor.decrypt("");
        String item51 = StringDecryptor.decrypt("");
        String item52 = StringDecryptor.decrypt("");
        String item53 = StringDecryptor.decrypt("");
        String item54 = StringDecryptor.decrypt("");
        String item55 = StringDecryptor.decrypt("");
        String item56 = StringDecryptor.decrypt("");
        String item57 = StringDecryptor.decrypt("");
        String item58 = StringDecryptor.decrypt("");
        String item59 = StringDecryptor.decrypt("");
        String item60 = StringDecryptor.decrypt("");
        String item61 = StringDecryptor.decrypt("");
        String item62 = StringDecryptor.decrypt("");
        String item63 = StringDecryptor.decrypt("");
        String item64 = StringDecryptor.decrypt("");
        String item65 = StringDecryptor.decrypt("");
        String item66 = StringDecryptor.decrypt("");
        String item67 = StringDecryptor.decrypt("");
        String item68 = StringDecryptor.decrypt("");
        /**
         * Adding an entry means appending item70 with its own decrypt call; renumbering existing
         * items would silently change what every caller reads.
         */
        String item69 = StringDecryptor.decrypt("");
    }

    /**
     * MessageTexts has sixteen fields, the same count and names as ErrorTexts, so a wrong prefix
     * still compiles and only shows up at run time.
     */
    interface MessageTexts {
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
        String item6 = StringDecryptor.decrypt("");
        String item7 = StringDecryptor.decrypt("");
        String item8 = StringDecryptor.decrypt("");
        String item9 = StringDecryptor.decrypt("");
        String item10 = StringDecryptor.decrypt("");
        String item11 = StringDecryptor.decrypt("");
        String item12 = StringDecryptor.decrypt("");
        String item13 = StringDecryptor.decrypt("");
        String item14 = StringDecryptor.decrypt("");
        String item15 = StringDecryptor.decrypt("");
        String item16 = StringDecryptor.decrypt("");
    }

    /**
     * LabelTexts holds 33 fields, item1 to item33, and is initialized independently of
     * MessageTexts and ResourceNames.
     */
    interface LabelTexts {
        String item1 = StringDecryptor.decrypt("");
        String item2 = StringDecryptor.decrypt("");
        String item3 = StringDecryptor.decrypt("");
        String item4 = StringDecryptor.decrypt("");
        String item5 = StringDecryptor.decrypt("");
        String item6 = StringDecryptor.decrypt("");
        String item7 = StringDecryptor.decrypt("");
        String item8 = StringDecryptor.decrypt("");
        String item9 = StringDecryptor.decrypt("");
        String item10 = StringDecryptor.decrypt("");
        String item11 = StringDecryptor.decrypt("");
        String item12 = StringDecryptor.decrypt("");
        String item13 = StringDecryptor.decrypt("");
        String item14 = StringDecryptor.decrypt("");
        String item15 = StringDecryptor.decrypt("");
        String item16 = StringDecryptor.decrypt("");
        String item17 = StringDecryptor.decrypt("");
        String item18 = StringDecryptor.decrypt("");
        String item19 = StringDecryptor.decrypt("");
        String item20 = StringDecryptor.decrypt("");
        String item21 = StringDecryptor.decrypt("");
        String item22 = StringDecryptor.decrypt("");
        String item23 = StringDecryptor.decrypt("");
        String item24 = StringDecryptor.decrypt("");
        String item25 = StringDecryptor.decrypt("");
        String item26 = StringDecryptor.decrypt("");
        String item27 = StringDecryptor.decrypt("");
        String item28 = StringDecryptor.decrypt("");
        String item29 = StringDecryptor.decrypt("");
        String item30 = StringDecryptor.decrypt("");
        String item31 = StringDecryptor.decrypt("");
        String item32 = StringDecryptor.decrypt("");
        /**
         * Being static final, these values are fixed for the life of the class loader once
         * computed; a decrypt call that depends on other state sees only the state at first
         * access.
         */
        String item33 = StringDecryptor.decrypt("");
    }
}
