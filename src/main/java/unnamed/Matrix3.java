/*
 * Holds a 3x3 matrix of doubles in a nine-element row-major array indexed as row*3+column, with
 * arithmetic that either changes this matrix or writes into a given target. Static methods write
 * into an out argument, while instance methods mutate this or fill a passed matrix.
 * transformVector multiplies the matrix by the x, y and z of a FilterState, and setColumn loads
 * those three values into one column.
 */
package unnamed;

/**
 * 3x3 matrix
 */
public class Matrix3 {
    /**
     * Row-major layout: indices 0 to 2 are row 0, so get(1, 2) reads index 5.
     */
    public double[] elements = new double[9];

    public static void add(Matrix3 a, Matrix3 b, Matrix3 out) {
        out.elements[0] = a.elements[0] + b.elements[0];
        out.elements[1] = a.elements[1] + b.elements[1];
        out.elements[2] = a.elements[2] + b.elements[2];
        out.elements[3] = a.elements[3] + b.elements[3];
        out.elements[4] = a.elements[4] + b.elements[4];
        out.elements[5] = a.elements[5] + b.elements[5];
        out.elements[6] = a.elements[6] + b.elements[6];
        out.elements[7] = a.elements[7] + b.elements[7];
        out.elements[8] = a.elements[8] + b.elements[8];
    }

    /**
     * Every input is read into locals before out is written, so out may be the same object as
     * filterState. With the identity matrix, x, y and z come back unchanged.
     */
    public static void transformVector(Matrix3 matrix, FilterState filterState, FilterState out) {
        double d0 = matrix.elements[0];
        double d1 = filterState.x;
        double d2 = matrix.elements[1];
        double d3 = filterState.y;
        double d4 = matrix.elements[2];
        double d5 = filterState.z;
        double d6 = (matrix.elements[3] * d1) + (matrix.elements[4] * d3) + (matrix.elements[5] * d5);
        double d7 = (matrix.elements[6] * d1) + (matrix.elements[7] * d3) + (matrix.elements[8] * d5);
        out.x = (d1 * d0) + (d3 * d2) + (d5 * d4);
        out.y = d6;
        out.z = d7;
    }

    /**
     * Computes a times b. All nine sums are evaluated as arguments before set writes any of them,
     * so out may be the same object as a or b.
     */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 out) {
        double[] elements = a.elements;
        double[] elements2 = b.elements;
        out.set(elements[0] * elements2[0] + elements[1] * elements2[3] + elements[2] * elements2[6],
                elements[0] * elements2[1] + elements[1] * elements2[4] + elements[2] * elements2[7],
                elements[0] * elements2[2] + elements[1] * elements2[5] + elements[2] * elements2[8],
                elements[3] * elements2[0] + elements[4] * elements2[3] + elements[5] * elements2[6],
                elements[3] * elements2[1] + elements[4] * elements2[4] + elements[5] * elements2[7],
                elements[3] * elements2[2] + elements[4] * elements2[5] + elements[5] * elements2[8],
                elements[6] * elements2[0] + elements[7] * elements2[3] + elements[8] * elements2[6],
                elements[6] * elements2[1] + elements[7] * elements2[4] + elements[8] * elements2[7],
                elements[6] * elements2[2] + elements[7] * elements2[5] + elements[8] * elements2[8]);
    }

    public double get(int row, int column) {
        return this.elements[(row * 3) + column];
    }

    public void setZero() {
        double[] dArr = this.elements;
        dArr[0] = 0.0d;
        dArr[1] = 0.0d;
        dArr[2] = 0.0d;
        dArr[3] = 0.0d;
        dArr[4] = 0.0d;
        dArr[5] = 0.0d;
        dArr[6] = 0.0d;
        dArr[7] = 0.0d;
        dArr[8] = 0.0d;
    }

    /**
     * Only indices 0, 4 and 8 are written, and off-diagonal entries keep their values; call
     * setZero first to get a pure diagonal.
     */
    public void setDiagonal(double d) {
        this.elements[0] = d;
        this.elements[4] = d;
        this.elements[8] = d;
    }

    public void set(double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9) {
        double[] dArr = this.elements;
        dArr[0] = d;
        dArr[1] = d2;
        dArr[2] = d3;
        dArr[3] = d4;
        dArr[4] = d5;
        dArr[5] = d6;
        dArr[6] = d7;
        dArr[7] = d8;
        dArr[8] = d9;
    }

    public void setAt(int row, int column, double value) {
        this.elements[(row * 3) + column] = value;
    }

    /**
     * i picks column 0 to 2, and x, y and z fill rows 0, 1 and 2 of that column.
     */
    public void setColumn(int i, FilterState filterState) {
        this.elements[i] = filterState.x;
        this.elements[i + 3] = filterState.y;
        this.elements[i + 6] = filterState.z;
    }

    public void copyFrom(Matrix3 matrix3) {
        double[] dArr = this.elements;
        double[] dArr2 = matrix3.elements;
        dArr[0] = dArr2[0];
        dArr[1] = dArr2[1];
        dArr[2] = dArr2[2];
        dArr[3] = dArr2[3];
        dArr[4] = dArr2[4];
        dArr[5] = dArr2[5];
        dArr[6] = dArr2[6];
        dArr[7] = dArr2[7];
        dArr[8] = dArr2[8];
    }

    public void setIdentity() {
        double[] dArr = this.elements;
        dArr[0] = 1.0d;
        dArr[1] = 0.0d;
        dArr[2] = 0.0d;
        dArr[3] = 0.0d;
        dArr[4] = 1.0d;
        dArr[5] = 0.0d;
        dArr[6] = 0.0d;
        dArr[7] = 0.0d;
        dArr[8] = 1.0d;
    }

    public void scale(double d) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.elements;
            dArr[i] = dArr[i] * d;
        }
    }

    public void addInPlace(Matrix3 matrix3) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.elements;
            dArr[i] = dArr[i] + matrix3.elements[i];
        }
    }

    /**
     * Swaps the three pairs of entries mirrored across the diagonal; the diagonal itself stays
     * put.
     */
    public void transpose() {
        double[] dArr = this.elements;
        double d = dArr[1];
        dArr[1] = dArr[3];
        dArr[3] = d;
        double d2 = dArr[2];
        dArr[2] = dArr[6];
        dArr[6] = d2;
        double d3 = dArr[5];
        dArr[5] = dArr[7];
        dArr[7] = d3;
    }

    public void subtractInPlace(Matrix3 matrix3) {
        for (int i = 0; i < 9; i++) {
            double[] dArr = this.elements;
            dArr[i] = dArr[i] - matrix3.elements[i];
        }
    }

    /**
     * Cofactor expansion along row 0. For the diagonal 2, 3, 4 this gives 2*(3*4-0) = 24.
     */
    public double determinant() {
        return (get(0, 0) * ((get(1, 1) * get(2, 2)) - (get(2, 1) * get(1, 2)))) - (get(0, 1) * ((get(1, 0) * get(2, 2)) - (get(1, 2) * get(2, 0)))) + (get(0, 2) * ((get(1, 0) * get(2, 1)) - (get(1, 1) * get(2, 0))));
    }

    /**
     * Indices 1, 2 and 5 are saved before any write, so passing this as the target still gives a
     * correct transpose.
     */
    public void transposeInto(Matrix3 matrix3) {
        double[] dArr = this.elements;
        double d = dArr[1];
        double d2 = dArr[2];
        double d3 = dArr[5];
        double[] dArr2 = matrix3.elements;
        dArr2[0] = dArr[0];
        dArr2[1] = dArr[3];
        dArr2[2] = dArr[6];
        dArr2[3] = d;
        dArr2[4] = dArr[4];
        dArr2[5] = dArr[7];
        dArr2[6] = d2;
        dArr2[7] = d3;
        dArr2[8] = dArr[8];
    }

    /**
     * Returns false and leaves the target untouched only when the determinant is exactly zero.
     * Each entry is an adjugate entry times 1/det, computed before set writes, so the target may
     * be this. For diag(2, 4, 5), det is 40 and the result is diag(0.5, 0.25, 0.2).
     */
    public boolean invertInto(Matrix3 matrix3) {
        double determinant = determinant();
        if (determinant == 0.0d) {
            return false;
        }
        double d = 1.0d / determinant;
        double[] dArr = this.elements;
        matrix3.set(((dArr[4] * dArr[8]) - (dArr[7] * dArr[5])) * d,
                (-((dArr[1] * dArr[8]) - (dArr[2] * dArr[7]))) * d,
                ((dArr[1] * dArr[5]) - (dArr[2] * dArr[4])) * d,
                (-((dArr[3] * dArr[8]) - (dArr[5] * dArr[6]))) * d,
                ((dArr[0] * dArr[8]) - (dArr[2] * dArr[6])) * d,
                (-((dArr[0] * dArr[5]) - (dArr[3] * dArr[2]))) * d,
                ((dArr[3] * dArr[7]) - (dArr[6] * dArr[4])) * d,
                (-((dArr[0] * dArr[7]) - (dArr[6] * dArr[1]))) * d,
                d * ((dArr[0] * dArr[4]) - (dArr[3] * dArr[1])));
        return true;
    }

    @Override
    public String toString() {
        // Lists the entries in row-major order, separated by commas; the identity gives { 1.0,
        // 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0 }.
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        for (int i = 0; i < 9; i++) {
            sb.append(Double.toString(this.elements[i]));
            if (i < 8) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb.toString();
    }
}
