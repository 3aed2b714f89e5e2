package fenmeTia;

/**
 * This class inverts a 4x4 matrix by Gauss-Jordan elimination
 *
 */
public class MatrixInvert {

    /**
     * The matrix being reduced, row major
     */
    private double[][] Source = new double[4][4];

    /**
     * Starts as the identity and becomes the inverse, row major
     */
    private double[][] Result = {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}};

    /**
     * Creates an inverter for the given matrix.<br>
     * Values are read in row major order
     *
     * @param vals <code>double[16]</code> -- 16 length array of
     * <code>double</code> values, index i*4+j is row i, column j.
     */
    public MatrixInvert(double[] vals) {
        for (int i = 0; i <= 3; i++) {
            for (int j = 0; j <= 3; j++) {
                Source[i][j] = vals[i * 4 + j];
            }
        }
    }

    /**
     * Computes the inverse of the matrix
     *
     */
    public void invert() {
        int i, j, col;
        double pivot, factor;

        for (col = 0; col <= 3; col++) {
            // A zero pivot is swapped with a lower row that has a value in this column. A singular
            // matrix has none, and the division by its zero pivot leaves non-finite entries.
            for (i = col + 1; i <= 3 && Source[col][col] == 0; i++) {
                if (Source[i][col] != 0) {
                    swapRows(col, i);
                }
            }

            pivot = Source[col][col];
            for (j = 0; j <= 3; j++) {
                Source[col][j] /= pivot;
                Result[col][j] /= pivot;
            }

            for (i = 0; i <= 3; i++) {
                if (i != col) {
                    factor = Source[i][col];
                    for (j = 0; j <= 3; j++) {
                        Source[i][j] -= factor * Source[col][j];
                        Result[i][j] -= factor * Result[col][j];
                    }
                }
            }
        }
    }

    /**
     * Gets a specific row of the inverse
     *
     * @param row <code>int</code> - The row to get
     * @param out <code>double[4]</code> - Receives the four values of the row
     */
    public void getRow(int row, double[] out) {
        for (int j = 0; j <= 3; j++) {
            out[j] = Result[row][j];
        }
    }

    /**
     * Swaps two rows in both the matrix being reduced and the result
     *
     * @param a <code>int</code> - The first row
     * @param b <code>int</code> - The second row
     */
    private void swapRows(int a, int b) {
        double[] temp = Source[a];
        Source[a] = Source[b];
        Source[b] = temp;

        temp = Result[a];
        Result[a] = Result[b];
        Result[b] = temp;
    }
}
