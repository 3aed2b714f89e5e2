package fenmeTia;

import java.awt.Color;
import java.io.Serializable;

/**
 * Vertexes are used to describe the location, normal and texture coordinates of
 * a single point in space
 *
 *
 */
public class Vertex3D implements Cloneable, Serializable {

    /**
     * The vertex owns this point. getLocation hands out copies and setLocation copies values in,
     * so no caller holds a reference to it.
     */
    private Point3D vertexLocation;

    /**
     * This is replaced by a clone in setNormal and read out as a new vector in getNormal, so it is
     * not shared with callers. setNormalX, setNormalY and setNormalZ change it in place.
     */
    private Vector3D vertexNormal;

    /**
     * The color is rebuilt from getRGB on the way in and on the way out, so it is never shared
     * with a caller.
     */
    private Color vertexColor;

    /**
     * U and V default to 0 and Q to 1; I, J and K default to 0. Only the setters change them.
     * mult(Matrix3D) copies them unchanged, and the Point3D-returning arithmetic drops them.
     */
    private double U, V, Q, I, J, K;

    /**
     * Creates an instance of the Vertex class
     */
    public Vertex3D() {
        // The default vertex is at the origin with W 1, has normal (1,1,1,0) from the Vector3D
        // default constructor, and is black.
        vertexLocation = new Point3D(0, 0, 0, 1);
        vertexNormal = new Vector3D();
        vertexColor = new Color(0, 0, 0);
        U = V = 0;
        Q = 1;
        I = J = K = 0;
    }

    /**
     * Creates an instance of the Vertex class with the given 3D location
     *
     * @param x <code>double</code> -- The x coordinate of the vertex
     * @param y <code>double</code> -- The y coordinate of the vertex
     * @param z <code>double</code> -- The z coordinate of the vertex
     */
    public Vertex3D(double x, double y, double z) {
        // this() has already set W to 1, so the position is (x,y,z,1).
        this();
        vertexLocation.setX(x);
        vertexLocation.setY(y);
        vertexLocation.setZ(z);
    }

    /**
     * Creates an instance of the Vertex class with the given homogeneous
     * location
     *
     * @param x <code>double</code> -- The x coordinate of the vertex
     * @param y <code>double</code> -- The y coordinate of the vertex
     * @param z <code>double</code> -- The z coordinate of the vertex
     * @param w <code>double</code> -- The homogeneous coordinate of the vertex
     */
    public Vertex3D(double x, double y, double z, double w) {
        this();
        vertexLocation.setX(x);
        vertexLocation.setY(y);
        vertexLocation.setZ(z);
        vertexLocation.setW(w);
    }

    /**
     * This keeps the point's W, unlike setLocation(x, y, z), which forces W to 1.
     */
    public Vertex3D(Point3D pt) {
        this(pt.getX(), pt.getY(), pt.getZ(), pt.getW());
    }

    /**
     * Gets the point location of the vertex
     *
     * @return <code>Point3D</code> -- The location of the vertex
     */
    public Point3D getLocation() {
        // Returns a new Point3D; changing it does not move the vertex.
        return new Point3D(vertexLocation.getX(), vertexLocation.getY(), vertexLocation.getZ(), vertexLocation.getW());
    }

    /**
     * Sets the location of the vertex
     *
     * @param newLocation <code>Point3D</code> -- The new location of the vertex
     */
    public void setLocation(Point3D newLocation) {
        // The four values are copied into the owned point instead of storing newLocation, so later
        // changes to the argument are not seen here.
        vertexLocation.setX(newLocation.getX());
        vertexLocation.setY(newLocation.getY());
        vertexLocation.setZ(newLocation.getZ());
        vertexLocation.setW(newLocation.getW());
    }

    /**
     * Sets the location of the vertex to the given homogeneous location
     *
     * @param x <code>double</code> -- The x coordinate of the vertex
     * @param y <code>double</code> -- The y coordinate of the vertex
     * @param z <code>double</code> -- The z coordinate of the vertex
     * @param w <code>double</code> -- The homogeneous coordinate of the vertex
     */
    public void setLocation(double x, double y, double z, double w) {
        // W is taken as given here, including 0 or other values.
        vertexLocation.setX(x);
        vertexLocation.setY(y);
        vertexLocation.setZ(z);
        vertexLocation.setW(w);
    }

    /**
     * Sets the location of the vertex to the given 3D location
     *
     * @param x <code>double</code> -- The x coordinate of the vertex
     * @param y <code>double</code> -- The y coordinate of the vertex
     * @param z <code>double</code> -- The z coordinate of the vertex
     */
    public void setLocation(double x, double y, double z) {
        vertexLocation.setX(x);
        vertexLocation.setY(y);
        vertexLocation.setZ(z);
        // Unlike setX, setY and setZ, this resets W to 1.
        vertexLocation.setW(1);
    }

    /**
     * Gets the normal vector of the vertex
     *
     * @return <code>Vector3D</code> -- The normal of the vertex
     */
    public Vector3D getNormal() {
        // W is forced to 0 whatever the stored normal holds.
        return new Vector3D(vertexNormal.getX(), vertexNormal.getY(), vertexNormal.getZ(), 0);
    }

    /**
     * Gets the normal x coordinate of the vertex
     *
     * @return <code>double</code> -- The normal x coordinate of the vertex
     */
    public double getNormalX() {
        return vertexNormal.getX();
    }

    /**
     * Gets the normal y coordinate of the vertex
     *
     * @return <code>double</code> -- The normal y coordinate of the vertex
     */
    public double getNormalY() {
        return vertexNormal.getY();
    }

    /**
     * Gets the normal z coordinate of the vertex
     *
     * @return <code>double</code> -- The normal z coordinate of the vertex
     */
    public double getNormalZ() {
        return vertexNormal.getZ();
    }

    /**
     * Sets the normal of the vertex to the given vector
     *
     * @param newNormal <code>Vector3D</code> -- The new normal of the vertex
     */
    public void setNormal(Vector3D newNormal) {
        // A clone is stored, so later changes to newNormal do not reach the vertex. A null
        // argument throws NullPointerException.
        vertexNormal = (Vector3D) newNormal.clone();
    }

    /**
     * Sets the normal x coordinate of the vertex
     *
     * @param val <code>double</code> -- The new x coordinate of the vertex
     * normal
     */
    public void setNormalX(double val) {
        vertexNormal.setX(val);
    }

    /**
     * Sets the normal y coordinate of the vertex
     *
     * @param val <code>double</code> -- The new y coordinate of the vertex
     * normal
     */
    public void setNormalY(double val) {
        vertexNormal.setY(val);
    }

    /**
     * Sets the normal z coordinate of the vertex
     *
     * @param val <code>double</code> -- The new z coordinate of the vertex
     * normal
     */
    public void setNormalZ(double val) {
        vertexNormal.setZ(val);
    }

    /**
     * Gets a copy of the color of the vertex
     *
     * @return <code>Color</code> -- The color of the vertex
     */
    public Color getColor() {
        // Returns a new Color rather than the stored instance.
        return new Color(vertexColor.getRGB());
    }

    /**
     * Sets the color of the vertex to the given color
     *
     * @param newColor <code>Color</code> -- The new color of the vertex
     */
    public void setColor(Color newColor) {
        // Color(int) builds an opaque color, so any alpha in newColor is dropped.
        vertexColor = new Color(newColor.getRGB());
    }

    /**
     * Sets the color of the vertex to the given rgb
     *
     * @param r <code>int</code> -- The red component of the new color
     * @param g <code>int</code> -- The green component of the new color
     * @param b <code>int</code> -- The blue component of the new color
     */
    public void setColor(int r, int g, int b) {
        // Each component must be 0 to 255, or Color throws IllegalArgumentException.
        vertexColor = new Color(r, g, b);
    }

    /**
     * Gets the x coordinate of the vertex
     *
     * @return <code>double</code> -- The x coordinate of the vertex
     */
    public double getX() {
        return vertexLocation.getX();
    }

    /**
     * Gets the y coordinate of the vertex
     *
     * @return <code>double</code> -- The y coordinate of the vertex
     */
    public double getY() {
        return vertexLocation.getY();
    }

    /**
     * Gets the z coordinate of the vertex
     *
     * @return <code>double</code> -- The z coordinate of the vertex
     */
    public double getZ() {
        return vertexLocation.getZ();
    }

    /**
     * Gets the homogeneous coordinate of the vertex
     *
     * @return <code>double</code> -- The homogeneous coordinate of the vertex
     */
    public double getW() {
        return vertexLocation.getW();
    }

    /**
     * Gets the u texture coordinate of the vertex
     *
     * @return <code>double</code> -- The u texture coordinate of the vertex
     */
    public double getU() {
        return U;
    }

    /**
     * Gets the v texture coordinate of the vertex
     *
     * @return <code>double</code> -- The v texture coordinate of the vertex
     */
    public double getV() {
        return V;
    }

    /**
     * Gets the q texture coordinate of the vertex
     *
     * @return <code>double</code> -- The q texture coordinate of the vertex
     */
    public double getQ() {
        return Q;
    }

    /**
     * Gets the i texture coordinate of the vertex
     *
     * @return <code>double</code> -- The i texture coordinate of the vertex
     */
    public double getI() {
        return I;
    }

    /**
     * Gets the j texture coordinate of the vertex
     *
     * @return <code>double</code> -- The j texture coordinate of the vertex
     */
    public double getJ() {
        return J;
    }

    /**
     * Gets the k texture coordinate of the vertex
     *
     * @return <code>double</code> -- The k texture coordinate of the vertex
     */
    public double getK() {
        return K;
    }

    /**
     * Sets the x coordinate of the vertex
     *
     * @param newX <code>double</code> -- The new x coordinate of the vertex
     */
    public void setX(double newX) {
        vertexLocation.setX(newX);
    }

    /**
     * Sets the y coordinate of the vertex
     *
     * @param newY <code>double</code> -- The new y coordinate of the vertex
     */
    public void setY(double newY) {
        vertexLocation.setY(newY);
    }

    /**
     * Sets the z coordinate of the vertex
     *
     * @param newZ <code>double</code> -- The new z coordinate of the vertex
     */
    public void setZ(double newZ) {
        vertexLocation.setZ(newZ);
    }

    /**
     * Sets the homogeneous coordinate of the vertex
     *
     * @param newW <code>double</code> -- The new homogeneous coordinate of the
     * vertex
     */
    public void setW(double newW) {
        vertexLocation.setW(newW);
    }

    /**
     * Sets the u texture coordinate of the vertex
     *
     * @param newU <code>double</code> -- The new u texture coordinate of the
     * vertex
     */
    public void setU(double newU) {
        U = newU;
    }

    /**
     * Sets the v texture coordinate of the vertex
     *
     * @param newV <code>double</code> -- The new v texture coordinate of the
     * vertex
     */
    public void setV(double newV) {
        V = newV;
    }

    /**
     * Sets the q texture coordinate of the vertex
     *
     * @param newQ <code>double</code> -- The new q texture coordinate of the
     * vertex
     */
    public void setQ(double newQ) {
        Q = newQ;
    }

    /**
     * Sets the i texture coordinate of the vertex
     *
     * @param newI <code>double</code> -- The new i texture coordinate of the
     * vertex
     */
    public void setI(double newI) {
        I = newI;
    }

    /**
     * Sets the j texture coordinate of the vertex
     *
     * @param newJ <code>double</code> -- The new j texture coordinate of the
     * vertex
     */
    public void setJ(double newJ) {
        J = newJ;
    }

    /**
     * Sets the k texture coordinate of the vertex
     *
     * @param newK <code>double</code> -- The new k texture coordinate of the
     * vertex
     */
    public void setK(double newK) {
        K = newK;
    }

    /**
     * Sets the u and v texture coordinates of the vertex
     *
     * @param newU <code>double</code> -- The new u texture coordinate of the
     * vertex
     * @param newV <code>double</code> -- The new v texture coordinate of the
     * vertex
     */
    public void setUV(double newU, double newV) {
        // This writes the same fields as set2DTextureCoordinates. Q is not changed by either.
        U = newU;
        V = newV;
    }

    /**
     * Sets the i and j and k texture coordinates of the vertex
     *
     * @param i <code>double</code> -- The new i texture coordinate of the
     * vertex
     * @param j <code>double</code> -- The new j texture coordinate of the
     * vertex
     * @param k <code>double</code> -- The new k texture coordinate of the
     * vertex
     */
    public void setIJK(double i, double j, double k) {
        // This writes the same fields as set3DTextureCoordinates.
        I = i;
        J = j;
        K = k;
    }

    /**
     * Sets the u and v texture coordinates of the vertex
     *
     * @param u <code>double</code> -- The new u texture coordinate of the
     * vertex
     * @param v <code>double</code> -- The new v texture coordinate of the
     * vertex
     */
    public void set2DTextureCoordinates(double u, double v) {
        U = u;
        V = v;
    }

    /**
     * Sets the i and j and k texture coordinates of the vertex
     *
     * @param i <code>double</code> -- The new i texture coordinate of the
     * vertex
     * @param j <code>double</code> -- The new j texture coordinate of the
     * vertex
     * @param k <code>double</code> -- The new k texture coordinate of the
     * vertex
     */
    public void set3DTextureCoordinates(double i, double j, double k) {
        I = i;
        J = j;
        K = k;
    }

    /**
     * Creates a copy of the Vertex
     *
     * @return <code>Vertex3D</code> -- The copy of the vertex
     */
    @Override
    public Object clone() {
        Vertex3D result = null;

        try {
            // super.clone copies field references, so the location, normal and color would be
            // shared with this vertex. Each one is replaced with a new object below; setNormal
            // stores a clone of the normal.
            result = (Vertex3D) super.clone();
            result.vertexLocation = getLocation();
            result.setNormal(vertexNormal);
            result.vertexColor = new Color(vertexColor.getRGB());

            // super.clone already copied these doubles, and the assignments store the same values
            // again.
            result.U = U;
            result.V = V;
            result.Q = Q;

            result.I = I;
            result.J = J;
            result.K = K;
        } catch (CloneNotSupportedException e) {
            System.err.println("Exception in Vertex3D.clone(): " + e);
        }

        return result;
    }

    /**
     * Subtracts a vertex from the current vertex
     *
     * @param vertex <code>Vertex3D</code> -- The vertex to subtract from the
     * current vertex
     * @return <code>Point3D</code> -- The new point that is the difference of
     * the given vertexes
     */
    public Point3D minus(Vertex3D vertex) {
        // minus, add, mid, mult(double) and div return a Point3D with W 1. This vertex's W,
        // normal, color and texture coordinates are not carried over.
        Point3D result = new Point3D();

        result.setX(getX() - vertex.getX());
        result.setY(getY() - vertex.getY());
        result.setZ(getZ() - vertex.getZ());

        return result;
    }

    /**
     * Calculates the distance from the current vertex to the given vertex
     *
     * @param vertex <code>Vertex3D</code> -- The vertex to calculate the distance
     * to
     * @return <code>double</code> -- The calculated distance
     */
    public double distanceTo(Vertex3D vertex) {
        // Compares X, Y and Z only; W is ignored.
        return getLocation().distanceTo(vertex.getLocation());
    }

    /**
     * Adds a vertex to the current vertex
     *
     * @param vertex <code>Vertex3D</code> -- The vertex to add to the current
     * vertex
     * @return <code>Point3D</code> -- The new point that is the sum of the two
     * vertexes
     */
    public Point3D add(Vertex3D vertex) {
        Point3D result = new Point3D();
        result.setX(getX() + vertex.getX());
        result.setY(getY() + vertex.getY());
        result.setZ(getZ() + vertex.getZ());

        return result;
    }

    /**
     * Gets the mid point between the current vertex and a given vertex
     *
     * @param vertex <code>Vertex3D</code> -- The vertex that is the other end of
     * the line.
     * @return <code>Point3D</code> -- The point half way between the current
     * vertex and the given vertex
     */
    public Point3D mid(Vertex3D vertex) {
        Point3D result = new Point3D();
        result.setX((getX() + vertex.getX()) / 2);
        result.setY((getY() + vertex.getY()) / 2);
        result.setZ((getZ() + vertex.getZ()) / 2);

        return result;
    }

    /**
     * Multiplies the current vertex by a number
     *
     * @param num <code>double</code> - The number to multiply by
     * @return <code>Point3D</code> - The new point created by multiplying the
     * current vertex by a number.
     */
    public Point3D mult(double num) {
        Point3D result = new Point3D();
        result.setX(getX() * num);
        result.setY(getY() * num);
        result.setZ(getZ() * num);

        return result;
    }

    /**
     * Divides the current vertex by a number
     *
     * @param num <code>double</code> - The number to divide by
     * @return <code>Point3D</code> - The new point created by dividing the
     * current vertex by the number
     */
    public Point3D div(double num) {
        Point3D result = new Point3D();
        result.setX(getX() / num);
        result.setY(getY() / num);
        result.setZ(getZ() / num);

        return result;
    }

    /**
     * Multiplies the current vertex by a matrix
     *
     * @param matrix <code>Matrix3D</code> -- The matrix to multiply by
     * @return <code>Vertex3D</code> -- The new vertex that is a result of the
     * multiplication
     */
    public Vertex3D mult(Matrix3D matrix) {
        Vertex3D result;
        // The clone keeps the normal, color and texture coordinates unchanged, and only the
        // location is multiplied, with W carried through. Example: a vertex at (1,2,3,1) under
        // translate(0,0,4) on the identity moves to (1,2,7,1) while its normal keeps its value.
        result = (Vertex3D) clone();

        result.setLocation(result.getLocation().mult(matrix));

        return result;
    }

    /**
     * Scales the current vertex by a number
     *
     * @param num <code>double</code> - The number to scale by
     */
    public void scale(double num) {
        // This changes the vertex in place, and W stays as it was.
        setX(getX() * num);
        setY(getY() * num);
        setZ(getZ() * num);
    }

    /**
     * Calculates the dot product of the current vertex and another vector
     *
     * @param vertex <code>Vertex3D</code> -- The vector to calculate the dot
     * product with
     * @return <code>double</code> -- The resulting dot product
     */
    public double dot(Vertex3D vertex) {
        double result;

        // The positions are used as vectors from the origin; W is not used.
        result = getX() * vertex.getX()
                + getY() * vertex.getY()
                + getZ() * vertex.getZ();

        return result;
    }

    /**
     * Calculates the cross product of the current vertex and another vertex
     *
     * @param vertex <code>Vertex3D</code> -- The vertex to calculate the cross
     * product with
     * @return <code>Vector3D</code> -- The resulting cross product
     */
    public Vector3D cross(Vertex3D vertex) {
        // Both locations become vectors with W 0 before the cross product. For example, positions
        // (1,0,0) and (0,1,0) give (0,0,1).
        return new Vector3D(getLocation()).cross(new Vector3D(vertex.getLocation()));
    }

    /**
     * Calculates the cross product of the current vertex and another vector
     *
     * @param vector <code>Vector3D</code> -- The vector to calculate the cross
     * product with
     * @return <code>Vector3D</code> -- The resulting cross product
     */
    public Vector3D cross(Vector3D vector) {
        // The location is used as a vector from the origin, and its W is dropped.
        return new Vector3D(getLocation()).cross(vector);
    }

    /**
     * Creates a text representation of the vertex
     *
     * @return <code>String</code> -- The text representation of the vertex
     */
    @Override
    public String toString() {
        String result;

        result = "";

        // The text has five lines: position, normal, color, then both texture coordinate sets,
        // each ending in a newline.
        result += "Position: " + vertexLocation.toString() + "\n";
        result += "Normal: " + vertexNormal.toString() + "\n";
        result += "Color: " + vertexColor.toString() + "\n";
        result += "2D Tex Coords:  U: " + U + "  V: " + V + "  Q: " + Q + "\n";
        result += "3D Tex Coords:  I: " + I + "  J: " + J + "  K: " + K + "\n";

        return result;
    }
}
