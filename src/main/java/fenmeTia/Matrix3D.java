package fenmeTia;

import java.io.Serializable;

/**
 * This class defines 3 dimensional transformation
 *
 */
public class Matrix3D implements Serializable {

    /**
     * Contains the matrix values
     */
    private double[][] Array = {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}};

    /**
     * Create an identity matrix
     */
    public Matrix3D() {
    }

    /**
     * Creates the matrix with given values.<br>
     * Values are read in column major order
     *
     * @param initVals <code>double[16]</code> -- 16 length array of
     * <code>double</code> values.
     *
     */
    public Matrix3D(double[] initVals) {

        // The 16 values are column major: index i*4+j holds row j, column i, so indices 12, 13 and
        // 14 hold the translation column. Any other length only prints an error, and the matrix
        // keeps the identity set by the field initializer.
        if (initVals.length != 16) {
            System.err.println("Illegal array length passed to Matrix3D constructor: " + initVals.length);
        } else {
            for (int i = 0; i <= 3; i++) {
                for (int j = 0; j <= 3; j++) {
                    Array[j][i] = initVals[i * 4 + j];
                }
            }
        }

    }

    /**
     * Creates a rotation matrix
     *
     * @param alpha <code>double</code> -- The angle of rotation in degrees.
     * @param u <code>Vector3D</code> -- The axis about which the object is to
     * rotate
     *
     */
    public Matrix3D(double alpha, Vector3D u) {
        Vector3D vu;
        double cosAlpha, sinAlpha, one_c, ux, uy, uz, uxx, uyy, uzz, uxy, uxz, uyz;

        // make sure u is a unit vector
        vu = u.normalize();

        // Get alpha in radians

        alpha = Math.toRadians(alpha);

        // alpha was converted from degrees just above, so this constructor takes degrees while
        // rotate, rotateX, rotateY and rotateZ take radians. A zero-length axis makes normalize
        // divide 0 by 0, which turns every entry below into NaN.
        cosAlpha = Math.cos(alpha);
        sinAlpha = Math.sin(alpha);
        one_c = 1.0 - cosAlpha;

        // define a few variables to save some calculations

        ux = vu.getX();
        uy = vu.getY();
        uz = vu.getZ();
        uxx = ux * ux;
        uyy = uy * uy;
        uzz = uz * uz;
        uxy = ux * uy;
        uxz = ux * uz;
        uyz = uy * uz;

        // Axis-angle rotation laid out row by row, to be used as M times a column point. Example:
        // alpha 90 about (0,0,1) gives cos about 0 and sin 1, so row 0 is (0,-1,0) and row 1 is
        // (1,0,0), which turns (1,0,0) into (0,1,0).
        Array[0][0] = uxx * one_c + cosAlpha;
        Array[0][1] = uxy * one_c - uz * sinAlpha;
        Array[0][2] = uxz * one_c + uy * sinAlpha;
        Array[0][3] = 0;

        Array[1][0] = uxy * one_c + uz * sinAlpha;
        Array[1][1] = uyy * one_c + cosAlpha;
        Array[1][2] = uyz * one_c - ux * sinAlpha;
        Array[1][3] = 0;

        Array[2][0] = uxz * one_c - uy * sinAlpha;
        Array[2][1] = uyz * one_c + ux * sinAlpha;
        Array[2][2] = uzz * one_c + cosAlpha;
        Array[2][3] = 0;

        // The bottom row and the last column stay as in the identity, so there is no translation
        // and W passes through unchanged.
        Array[3][0] = 0;
        Array[3][1] = 0;
        Array[3][2] = 0;
        Array[3][3] = 1.0;
    }

    /**
     * Gets a specific value from the matrix
     *
     * @param row <code>int</code> - The row of the value to get
     * @param col <code>int</code> - The column of the value to get
     * @return <code>double</code> - The value of the index requested
     */
    public double elementAt(int row, int col) {
        // row and col must be 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
        return Array[row][col];
    }

    /**
     * Sets a specific value in the matrix
     *
     * @param row <code>int</code> - The row of the value to change
     * @param col <code>int</code> - The column of the value to change
     * @param val <code>double</code> - The value to put in the index requested
     */
    public void setElementAt(int row, int col, double val) {
        Array[row][col] = val;
    }

    /**
     * Gets a specific row from the matrix
     *
     * @param row <code>int</code> - The row to get
     * @return <code>Vector3D</code> -- A copy of the requested row
     */
    public Vector3D getRow(int row) {
        // The new vector starts as (1,1,1,0), but all four fields are overwritten, and the copy is
        // not tied to this matrix.
        Vector3D r = new Vector3D();

        r.setX(Array[row][0]);
        r.setY(Array[row][1]);
        r.setZ(Array[row][2]);
        r.setW(Array[row][3]);

        return r;
    }

    /**
     * Gets a specific column from the matrix
     *
     * @param col <code>int</code> - The column to get
     * @return <code>Vector3D</code> -- A copy of the requested column
     *
     */
    public Vector3D getCol(int col) {
        Vector3D c = new Vector3D();

        c.setX(Array[0][col]);
        c.setY(Array[1][col]);
        c.setZ(Array[2][col]);
        c.setW(Array[3][col]);

        return c;
    }

    /**
     * Sets a specific row in the matrix
     *
     * @param row <code>int</code> - The row to set
     * @param r <code>Vector3D</code> -- The vector containing the data to put
     * in the matrix
     */
    public void setRow(int row, Vector3D r) {

        // W of r goes into column 3, so a vector with W 0 clears the translation entry of rows 0
        // to 2.
        Array[row][0] = r.getX();
        Array[row][1] = r.getY();
        Array[row][2] = r.getZ();
        Array[row][3] = r.getW();

    }

    /**
     * Sets a specific column in the matrix
     *
     * @param col <code>int</code> - The column to set
     * @param c <code>Vector3D</code> -- The vector containing the data to put
     * in the matrix
     *
     */
    public void setCol(int col, Vector3D c) {

        Array[0][col] = c.getX();
        Array[1][col] = c.getY();
        Array[2][col] = c.getZ();
        Array[3][col] = c.getW();

    }

    /**
     * Gets the values for the matrix
     *
     * @return <code>double[]</code> -- The values for the matrix
     */
    public double[] getValues() {
        // This is the same column-major layout the array constructor reads: results[12] is row 0,
        // column 3.
        double[] results = new double[16];

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                results[i * 4 + j] = Array[j][i];
            }
        }

        return results;
    }

    /**
     * Sets the values for the matrix
     *
     * @param vals <code>double[]</code> -- Values for the matrix
     */
    public void setValues(double[] vals) {
        // There is no length check. Fewer than 16 values throw ArrayIndexOutOfBoundsException
        // partway, and the columns already written stay overwritten. Extra values are ignored.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                Array[j][i] = vals[i * 4 + j];
            }
        }
    }

    /**
     * Performs a matrix multiplication with the passed in Matrix
     *
     * @param M
     * <code>Matrix3D</code> The matrix that will be a multiplicand
     */
    public void concatenate(Matrix3D M) {
        // Computes this = this x M. Points are multiplied as columns (each row dotted with the
        // point), so M acts on a point before the transforms already stored here. Example:
        // translate then scale gives T x S, so a point is scaled first and then moved.
        int i, j, k;
        Matrix3D R = new Matrix3D();
        double sum;

        // The product goes into R first, because writing into Array directly would read entries
        // this loop had already replaced.
        for (i = 0; i < 4; i++) {
            for (j = 0; j < 4; j++) {
                sum = 0.0;
                for (k = 0; k < 4; k++) {
                    sum += Array[i][k] * M.Array[k][j];
                }
                R.Array[i][j] = sum;
            }
        }

        for (i = 0; i <= 3; i++) {
            setRow(i, R.getRow(i));
        }
    }

    /**
     * <p>
     * Appends a scale operation to the current matrix.</p>
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the scaling matricies</i></p>
     *
     *
     * @param x <code>double</code> - The scaling of the x axis
     * @param y <code>double</code> - The scaling of the y axis
     * @param z <code>double</code> - The scaling of the z axis
     */
    public void scale(double x, double y, double z) {
        // Each factor sits on the diagonal. A zero on any axis makes the matrix singular.
        Matrix3D scale = new Matrix3D();

        scale.setElementAt(0, 0, x);
        scale.setElementAt(1, 1, y);
        scale.setElementAt(2, 2, z);

        concatenate(scale);
    }

    /**
     * <p>
     * Appends a translate operation to the current matrix.</p>
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the translation matricies</i></p>
     *
     * @param x <code>double</code> - The translation along the x axis
     * @param y <code>double</code> - The translation along the y axis
     * @param z <code>double</code> - The translation along the z axis
     */
    public void translate(double x, double y, double z) {
        Matrix3D trans = new Matrix3D();

        // The offsets go in column 3, which only affects inputs with nonzero W. Example:
        // translate(5,0,0) on the identity moves (1,2,3,1) to (6,2,3,1) and leaves (1,2,3,0) as it
        // is.
        trans.setElementAt(0, 3, x);
        trans.setElementAt(1, 3, y);
        trans.setElementAt(2, 3, z);

        concatenate(trans);
    }

    /**
     * <p>
     * Appends a rotate operation to the current matrix.</p>
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the rotation matricies</i></p>
     *
     * <p>
     * The rotation matrices are concatenated in a y->x->z order</p>
     *
     * @param x <code>double</code> - The rotation along the x axis
     * @param y <code>double</code> - The rotation along the y axis
     * @param z <code>double</code> - The rotation along the z axis
     */
    public void rotate(double x, double y, double z) {
        double cosx, cosy, cosz, sinx, siny, sinz;

        // Angles here are in radians.
        cosx = Math.cos(x);
        cosy = Math.cos(y);
        cosz = Math.cos(z);
        sinx = Math.sin(x);
        siny = Math.sin(y);
        sinz = Math.sin(z);

        Matrix3D rotx = new Matrix3D();
        rotx.setElementAt(1, 1, cosx);
        rotx.setElementAt(2, 1, sinx);
        rotx.setElementAt(1, 2, -sinx);
        rotx.setElementAt(2, 2, cosx);

        Matrix3D roty = new Matrix3D();
        roty.setElementAt(0, 0, cosy);
        roty.setElementAt(2, 0, -siny);
        roty.setElementAt(0, 2, siny);
        roty.setElementAt(2, 2, cosy);

        Matrix3D rotz = new Matrix3D();
        rotz.setElementAt(0, 0, cosz);
        rotz.setElementAt(1, 0, sinz);
        rotz.setElementAt(0, 1, -sinz);
        rotz.setElementAt(1, 1, cosz);

        // Appending Ry, then Rx, then Rz gives this x Ry x Rx x Rz, so on a point the z rotation
        // acts first, then x, then y. Reordering these calls changes the result for most angles.
        concatenate(roty);
        concatenate(rotx);
        concatenate(rotz);
    }

    /**
     * <p>
     * Appends a rotate operation around the x axis to the current matrix.</p>
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the rotation matricies</i></p>
     *
     *
     * @param x <code>double</code> - The rotation along the x axis (in radians)
     */
    public void rotateX(double x) {
        double cosx, sinx;

        cosx = Math.cos(x);
        sinx = Math.sin(x);

        Matrix3D rotx = new Matrix3D();
        // This turns y toward z: at x = pi/2, (0,1,0) becomes (0,0,1).
        rotx.setElementAt(1, 1, cosx);
        rotx.setElementAt(1, 2, -sinx);
        rotx.setElementAt(2, 1, sinx);
        rotx.setElementAt(2, 2, cosx);

        concatenate(rotx);
    }

    /**
     * <p>
     * Appends a rotate operation around the y axis to the current matrix.</p>
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the rotation matricies</i></p>
     *
     *
     * @param y <code>double</code> - The rotation along the y axis (in radians)
     */
    public void rotateY(double y) {
        double cosy, siny;

        cosy = Math.cos(y);
        siny = Math.sin(y);

        Matrix3D roty = new Matrix3D();
        // This turns z toward x: at y = pi/2, (0,0,1) becomes (1,0,0).
        roty.setElementAt(0, 0, cosy);
        roty.setElementAt(0, 2, siny);
        roty.setElementAt(2, 0, -siny);
        roty.setElementAt(2, 2, cosy);

        concatenate(roty);
    }

    /**
     * Appends a rotate operation around the z axis to the current matrix.
     *
     * <p>
     * <i>Note: This function can be called in succession to cause a concatation
     * of the rotation matricies</i></p>
     *
     *
     * @param z <code>double</code> - The rotation along the z axis (in radians)
     */
    public void rotateZ(double z) {
        double cosz, sinz;

        cosz = Math.cos(z);
        sinz = Math.sin(z);

        Matrix3D rotz = new Matrix3D();
        // This turns x toward y: at z = pi/2, (1,0,0) becomes (0,1,0).
        rotz.setElementAt(0, 0, cosz);
        rotz.setElementAt(0, 1, -sinz);
        rotz.setElementAt(1, 0, sinz);
        rotz.setElementAt(1, 1, cosz);

        concatenate(rotz);
    }

    /**
     * Resets the matrix to an identity matrix
     *
     */
    public void setToIdentity() {
        // All 16 entries are cleared first so that off-diagonal values from earlier operations do
        // not survive.
        for (int i = 0; i <= 3; i++) {
            for (int j = 0; j <= 3; j++) {
                Array[i][j] = 0;
            }
        }

        for (int i = 0; i <= 3; i++) {
            Array[i][i] = 1;
        }
    }

    /**
     * Creates and returns the inverse matrix for this matrix
     *
     * @return <code>Matrix3D</code> -- The inverse matrix for this matrix
     */
    public Matrix3D inverse() {
        double result[] = new double[16];
        double temp[] = new double[16];
        double row[] = new double[4];
        int i, j;

        // temp is row major (index i*4+j is row i, column j), unlike the column-major layout of
        // getValues and the array constructor.
        for (i = 0; i <= 3; i++) {
            for (j = 0; j <= 3; j++) {
                temp[i * 4 + j] = Array[i][j];
            }
        }

        MatrixInvert inverter = new MatrixInvert(temp);
        inverter.invert();

        // Element j of row i goes to result[j*4+i], which is the column-major slot for row i,
        // column j. The constructor therefore places row i back as row i. A new matrix is
        // returned and this one is left as it was.
        for (i = 0; i <= 3; i++) {
            inverter.getRow(i, row);
            for (j = 0; j <= 3; j++) {
                result[j * 4 + i] = row[j];
            }
        }

        return new Matrix3D(result);
    }

    /**
     * Creates and returns the matrix transpose
     *
     * @return <code>Matrix3D</code> -- The transposed matrix of this matrix
     */
    public Matrix3D transpose() {
        // Rows are written in row-major order into a constructor that expects column major, which
        // swaps rows and columns: Array[0][3] lands at result[3] and becomes row 3, column 0.
        double result[] = new double[16];
        for (int i = 0; i <= 3; i++) {
            for (int j = 0; j <= 3; j++) {
                result[i * 4 + j] = Array[i][j];
            }
        }

        return new Matrix3D(result);
    }

    /**
     * Gets the text representation of the matrix
     *
     * @return <code>String</code> -- The text representation of the matrix
     */
    @Override
    public String toString() {
        // Prints one matrix row per line, with entries separated by spaces and a trailing space.
        int i, j;
        String result = "";

        for (i = 0; i < 4; i++) {
            for (j = 0; j < 4; j++) {
                result += Double.toString(Array[i][j]) + " ";
            }
            result += "\n";
        }

        return result;
    }
}
