package fenmeTia;

import java.io.Serializable;

/**
 * The Vector is used for normals and vectors
 *
 *
 */
public class Vector3D implements Cloneable, Serializable {

    private double X;
    private double Y;
    /**
     * Z starts at 1.0 from this initializer, which runs before the constructor body. Together with
     * X and Y set to 1 there, a default vector is (1,1,1,0), not zero.
     */
    private double Z = 1.0;
    private double W;

    /**
     * This constructor constructs an identity point at 1, 1, 1, 0
     */
    public Vector3D() {
        X = Y = 1.0;
        W = 0.0;
    }

    /**
     * This constructor constructs a vector with given values.<br>
     *
     * @param newX <code>double</code> -- The X value for the vector
     * @param newY <code>double</code> -- The Y value for the vector
     * @param newZ <code>double</code> -- The Z value for the vector
     */
    public Vector3D(double newX, double newY, double newZ) {
        // this() has already set W to 0, so this form always produces W 0.
        this();
        X = newX;
        Y = newY;
        Z = newZ;
    }

    /**
     * This constructor constructs a vector with given values
     *
     * @param newX <code>double</code> -- The X value for the vector
     * @param newY <code>double</code> -- The Y value for the vector
     * @param newZ <code>double</code> -- The Z value for the vector
     * @param newW <code>double</code> -- The W value for the vector
     */
    public Vector3D(double newX, double newY, double newZ, double newW) {
        this();
        X = newX;
        Y = newY;
        Z = newZ;
        W = newW;
    }

    /**
     * The point's W is dropped and the vector gets W 0.
     */
    public Vector3D(Point3D pt) {
        this(pt.getX(), pt.getY(), pt.getZ());
    }

    /**
     * getLocation returns a copy, so the vertex itself is not touched.
     */
    public Vector3D(Vertex3D v) {
        this(v.getLocation());
    }

    /**
     * Gets the current X value for the vector
     *
     * @return <code>double</code> -- The X value for the vector
     */
    public double getX() {
        return X;
    }

    /**
     * Gets the current Y value for the vector
     *
     * @return <code>double</code> -- The Y value for the vector
     */
    public double getY() {
        return Y;
    }

    /**
     * Gets the current Z value for the vector
     *
     * @return <code>double</code> -- The Z value for the vector
     */
    public double getZ() {
        return Z;
    }

    /**
     * Gets the current W value for the vector
     *
     * @return <code>double</code> -- The W value for the vector
     */
    public double getW() {
        return W;
    }

    /**
     * Modifies the X value for the vector
     *
     * @param newX <code>double</code> -- The new X value for the vector
     */
    public void setX(double newX) {
        X = newX;
    }

    /**
     * Modifies the Y value for the vector
     *
     * @param newY <code>double</code> -- The new Y value for the vector
     */
    public void setY(double newY) {
        Y = newY;
    }

    /**
     * Modifies the Z value for the vector
     *
     * @param newZ <code>double</code> -- The new Z value for the vector
     */
    public void setZ(double newZ) {
        Z = newZ;
    }

    /**
     * Modifies the W value for the vector
     *
     * @param newW <code>double</code> -- The new W value for the vector
     */
    public void setW(double newW) {
        W = newW;
    }

    /**
     * Creates a copy of the vector
     *
     * @return <code>Object</code> -- A copy of the vector
     */
    @Override
    public Object clone() {
        Vector3D result = null;

        try {
            // super.clone already copies the four doubles. A CloneNotSupportedException would
            // leave result null.
            result = (Vector3D) super.clone();
            result.setX(X);
            result.setY(Y);
            result.setZ(Z);
            result.setW(W);
        } catch (CloneNotSupportedException e) {
            System.err.println("Exception in Vector3D.clone(): " + e);
        }

        return result;
    }

    /**
     * Subtracts a vector from the current vector
     *
     * @param vect <code>Vector3D</code> -- The vector to subtract from the
     * current vector
     * @return <code>Vector3D</code> -- The new vector that is the difference of
     * the given vectors
     */
    public Vector3D minus(Vector3D vect) {
        // The result starts from the default (1,1,1,0) and only X, Y and Z are replaced, so its W
        // is always 0. The same holds for add and cross.
        Vector3D result = new Vector3D();

        result.X = X - vect.getX();
        result.Y = Y - vect.getY();
        result.Z = Z - vect.getZ();

        return result;
    }

    /**
     * Adds a vector to the current point
     *
     * @param vect <code>Vector3D</code> -- The vector to add
     * @return <code>Vector3D</code> -- The new vector that is the sum of the
     * two vectors
     */
    public Vector3D add(Vector3D vect) {
        Vector3D result = new Vector3D();
        result.setX(X + vect.getX());
        result.setY(Y + vect.getY());
        result.setZ(Z + vect.getZ());

        return result;
    }

    /**
     * Multiplies the current vector by a number
     *
     * @param num <code>double</code> - The number to multiply by
     * @return <code>Vector3D</code> - The new vector created by multiplying the
     * current vector by a number.
     */
    public Vector3D mult(double num) {
        // Cloning keeps this vector's W, unlike add and minus, which produce W 0.
        Vector3D result = (Vector3D) clone();

        result.X *= num;
        result.Y *= num;
        result.Z *= num;

        return result;
    }

    /**
     * Divides the current vector by a number
     *
     * @param num <code>double</code> - The number to divide by
     * @return <code>Vector3D</code> - The new vector created by dividing the
     * current vector by the number
     */
    public Vector3D div(double num) {
        Vector3D result = (Vector3D) clone();
        result.X /= num;
        result.Y /= num;
        result.Z /= num;

        return result;
    }

    /**
     * Returns the magnitude/length of the vector
     *
     * @return <code>double</code> -- The magnitude/length of the current vector
     */
    public double magnitude() {
        // W is not part of the length.
        return Math.sqrt(X * X + Y * Y + Z * Z);
    }

    /**
     * Creates a new unit vector based on the current vector
     *
     * @return <code>Vector3D</code> -- The new unit vector
     */
    public Vector3D normalize() {
        // A zero-length vector gives 0/0, so every component except W becomes NaN. W is kept.
        return div(magnitude());
    }

    /**
     * Multiplies the current vector by a matrix
     *
     * @param matrix <code>Matrix3D</code> -- The matrix to multiply by
     * @return <code>Vector3D</code> -- The new vector that is a result of the
     * multiplication
     */
    public Vector3D mult(Matrix3D matrix) {
        Vector3D result;
        Point3D newPt;

        // W is carried through the matrix, so with W 0 the translation column has no effect: after
        // translate(5,0,0) on the identity, (1,2,3,0) stays (1,2,3,0).
        newPt = new Point3D(this.getX(), this.getY(), this.getZ(), this.getW());
        newPt = newPt.mult(matrix);
        result = new Vector3D(newPt.getX(), newPt.getY(), newPt.getZ(), newPt.getW());

        return result;
    }

    /**
     * Scales the current vector by a number
     *
     * @param num <code>double</code> - The number to scale by
     */
    public void scale(double num) {
        // This changes the vector in place and leaves W untouched.
        X *= num;
        Y *= num;
        Z *= num;
    }

    /**
     * Calculates the dot product of the current vector and another vector
     *
     * @param vect <code>Vector3D</code> -- The vector to calculate the dot
     * product with
     * @return <code>double</code> -- The resulting dot product
     */
    public double dot(Vector3D vect) {
        double result;

        // W is not used.
        result = X * vect.getX() + Y * vect.getY() + Z * vect.getZ();

        return result;
    }

    /**
     * Calculates the cross product of the current vector and another vector
     *
     * @param vect <code>Vector3D</code> -- The vector to calculate the cross
     * product with
     * @return <code>Vector3D</code> -- The resulting cross product
     */
    public Vector3D cross(Vector3D vect) {
        Vector3D result = new Vector3D();

        // Right-handed: (1,0,0) cross (0,1,0) is (0,0,1). Swapping the operands flips the sign.
        result.setX(this.Y * vect.getZ() - this.Z * vect.getY());
        result.setY(this.Z * vect.getX() - this.X * vect.getZ());
        result.setZ(this.X * vect.getY() - this.Y * vect.getX());

        return result;
    }

    /**
     * Creates a text representation of the vector
     *
     * @return <code>String</code> -- The text representation of the vector
     */
    @Override
    public String toString() {
        return "X: " + X + "  Y: " + Y + "  Z: " + Z + "  W: " + W;
    }
}
