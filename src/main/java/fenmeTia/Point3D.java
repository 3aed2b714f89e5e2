package fenmeTia;

import java.io.Serializable;

/**
 * The Point3D is used for points in 3D in a <i>x, y, z, w</i> way.
 *
 *
 */
public class Point3D implements Cloneable, Serializable {

    /**
     * These are homogeneous coordinates. Every constructor except the four-value one sets W to 1,
     * so the translation column of a Matrix3D applies to these points.
     */
    private double X;
    private double Y;
    private double Z;
    private double W;

    /**
     * This constructor constructs an identity point at 0, 0, 0, 1
     */
    public Point3D() {
        X = Y = Z = 0;
        W = 1.0;
    }

    /**
     * This constructor constructs a point with given values.<br>
     * W will be initialized as 1
     *
     * @param newX <code>double</code> -- The X value for the point
     * @param newY <code>double</code> -- The Y value for the point
     * @param newZ <code>double</code> -- The Z value for the point
     */
    public Point3D(double newX, double newY, double newZ) {
        X = newX;
        Y = newY;
        Z = newZ;
        W = 1.0;
    }

    /**
     * This constructor constructs a point with given values
     *
     * @param newX <code>double</code> -- The X value for the point
     * @param newY <code>double</code> -- The Y value for the point
     * @param newZ <code>double</code> -- The Z value for the point
     * @param newW <code>double</code> -- The W value for the point
     */
    public Point3D(double newX, double newY, double newZ, double newW) {
        X = newX;
        Y = newY;
        Z = newZ;
        W = newW;
    }

    /**
     * Gets the current X value for the point
     *
     * @return <code>double</code> -- The X value for the point
     */
    public double getX() {
        return X;
    }

    /**
     * Gets the current Y value for the point
     *
     * @return <code>double</code> -- The Y value for the point
     */
    public double getY() {
        return Y;
    }

    /**
     * Gets the current Z value for the point
     *
     * @return <code>double</code> -- The Z value for the point
     */
    public double getZ() {
        return Z;
    }

    /**
     * Gets the current W value for the point
     *
     * @return <code>double</code> -- The W value for the point
     */
    public double getW() {
        return W;
    }

    /**
     * Modifies the X value for the point
     *
     * @param newX <code>double</code> -- The new X value for the point
     */
    public void setX(double newX) {
        X = newX;
    }

    /**
     * Modifies the Y value for the point
     *
     * @param newY <code>double</code> -- The new Y value for the point
     */
    public void setY(double newY) {
        Y = newY;
    }

    /**
     * Modifies the Z value for the point
     *
     * @param newZ <code>double</code> -- The new Z value for the point
     */
    public void setZ(double newZ) {
        Z = newZ;
    }

    /**
     * Modifies the W value for the point
     *
     * @param newW <code>double</code> -- The new W value for the point
     */
    public void setW(double newW) {
        W = newW;
    }

    /**
     * Creates a copy of the point
     *
     * @return <code>Object</code> -- A copy of the point
     */
    @Override
    public Object clone() {
        Point3D result = null;
        try {
            // super.clone already copies all four doubles, and the setters write the same values
            // again. Object.clone throws only for classes that are not Cloneable; if it did throw
            // here, null would be returned.
            result = (Point3D) super.clone();
            result.setX(X);
            result.setY(Y);
            result.setZ(Z);
            result.setW(W);
        } catch (CloneNotSupportedException e) {
            System.err.println("Exception in Point3D.clone(): " + e);
        }

        return result;
    }

    /**
     * Subtracts a point from the current point
     *
     * @param point <code>Point3D</code> -- The point to subtract from the
     * current point
     * @return <code>Point3D</code> -- The new point that is the difference of
     * the given points
     */
    public Point3D minus(Point3D point) {
        // The result's W is always 1 from the default constructor, whatever the W of either
        // operand. The same holds for add, mid, mult(double) and div.
        Point3D result = new Point3D();

        result.X = X - point.getX();
        result.Y = Y - point.getY();
        result.Z = Z - point.getZ();

        return result;
    }

    /**
     * Calculates the distance from the current point to the given point
     *
     * @param point <code>Point3D</code> -- The point to calculate the distance
     * to
     * @return <code>double</code> -- The calculated distance
     */
    public double distanceTo(Point3D point) {
        double lengthX, lengthY, lengthZ;
        // Only X, Y and Z count and W is ignored. Example: from (0,0,0) to (3,4,0) is 5.
        lengthX = Math.abs(this.getX() - point.getX());
        lengthY = Math.abs(this.getY() - point.getY());
        lengthZ = Math.abs(this.getZ() - point.getZ());

        return Math.sqrt(lengthX * lengthX + lengthY * lengthY + lengthZ * lengthZ);
    }

    /**
     * Adds a point to the current point
     *
     * @param point <code>Point3D</code> -- The point to add to the current
     * point
     * @return <code>Point3D</code> -- The new point that is the sum of the two
     * points
     */
    public Point3D add(Point3D point) {
        Point3D result = new Point3D();
        result.setX(X + point.getX());
        result.setY(Y + point.getY());
        result.setZ(Z + point.getZ());

        return result;
    }

    /**
     * Gets the mid point between the current point and a given point
     *
     * @param point <code>Point3D</code> -- The point that is the other end of
     * the line.
     * @return <code>Point3D</code> -- The point half way between the current
     * point and the given point
     */
    public Point3D mid(Point3D point) {
        // Each coordinate is halved after adding, for example X 2 and 6 give 4.
        Point3D result = new Point3D();
        result.setX((X + point.getX()) / 2);
        result.setY((Y + point.getY()) / 2);
        result.setZ((Z + point.getZ()) / 2);

        return result;
    }

    /**
     * Multiplies the current point by a number
     *
     * @param num <code>double</code> - The number to multiply by
     * @return <code>Point3D</code> - The new point created by multiplying the
     * current point by a number.
     */
    public Point3D mult(double num) {
        Point3D result = new Point3D();
        result.setX(X * num);
        result.setY(Y * num);
        result.setZ(Z * num);

        return result;
    }

    /**
     * Divides the current point by a number
     *
     * @param num <code>double</code> - The number to divide by
     * @return <code>Point3D</code> - The new point created by dividing the
     * current point by the number
     */
    public Point3D div(double num) {
        Point3D result = new Point3D();
        // Dividing by zero follows double rules: nonzero coordinates become infinite and zero
        // coordinates become NaN.
        result.setX(X / num);
        result.setY(Y / num);
        result.setZ(Z / num);

        return result;
    }

    /**
     * Multiplies the current point by a matrix
     *
     * @param matrix <code>Matrix3D</code> -- The matrix to multiply by
     * @return <code>Point3D</code> -- The new point that is a result of the
     * multiplication
     */
    public Point3D mult(Matrix3D matrix) {
        Point3D result = new Point3D();

        // Each result coordinate is one matrix row dotted with (X, Y, Z, W), which is M times the
        // point as a column. The resulting W is stored as computed and is not divided out.
        result.setX(X * matrix.elementAt(0, 0) + Y * matrix.elementAt(0, 1) + Z * matrix.elementAt(0, 2) + W * matrix.elementAt(0, 3));
        result.setY(X * matrix.elementAt(1, 0) + Y * matrix.elementAt(1, 1) + Z * matrix.elementAt(1, 2) + W * matrix.elementAt(1, 3));
        result.setZ(X * matrix.elementAt(2, 0) + Y * matrix.elementAt(2, 1) + Z * matrix.elementAt(2, 2) + W * matrix.elementAt(2, 3));
        result.setW(X * matrix.elementAt(3, 0) + Y * matrix.elementAt(3, 1) + Z * matrix.elementAt(3, 2) + W * matrix.elementAt(3, 3));

        return result;
    }

    /**
     * Scales the current point by a number
     *
     * @param num <code>double</code> - The number to scale by
     */
    public void scale(double num) {
        // This changes the point in place, unlike mult(double), and leaves W untouched.
        X *= num;
        Y *= num;
        Z *= num;
    }

    /**
     * Creates a text representation of the point
     *
     * @return <code>String</code> -- The text representation of the point
     */
    @Override
    public String toString() {
        String result;

        // Example output: "X: 1.0  Y: 2.0  Z: 3.0  W: 1.0".
        result = "X: " + X + "  Y: " + Y + "  Z: " + Z + "  W: " + W;

        return result;
    }
}
