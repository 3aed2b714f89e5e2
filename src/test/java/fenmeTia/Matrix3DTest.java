/*
 * JUnit tests that pin down Matrix3D. Values are read and stored column major, and the last
 * transform call acts on a point first. rotateX, rotateY and rotateZ take radians, while the axis
 * constructor takes degrees. inverse returns a new matrix. EPS, of and roundTrip are shared with
 * the other test classes by static import.
 */
package fenmeTia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

public class Matrix3DTest {

    static final double EPS = 1e-9;
    static final double[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    /**
     * Each entry equals its own index, so a value that is read back shows exactly which slot it
     * came from.
     */
    static final double[] COUNTING = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    /**
     * Puts X, Y, Z and W in one array so that a single assertion checks all four, W included.
     */
    static double[] of(Point3D p) {
        return new double[]{p.getX(), p.getY(), p.getZ(), p.getW()};
    }

    static double[] of(Vector3D v) {
        return new double[]{v.getX(), v.getY(), v.getZ(), v.getW()};
    }

    /**
     * Serializes the object into memory and reads back a new copy for the save-and-load tests.
     */
    static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    @Test
    public void buildReadsColumnMajorValues() {
        assertArrayEquals(IDENTITY, new Matrix3D().getValues());

        Matrix3D m = new Matrix3D(COUNTING);
        // elementAt(row, col) reads slot col*4+row, so row 0, column 3 is slot 12, and row 3,
        // column 2 is slot 11.
        assertEquals(12, m.elementAt(0, 3));
        assertEquals(1, m.elementAt(1, 0));
        assertEquals(11, m.elementAt(3, 2));
        assertArrayEquals(COUNTING, m.getValues());
    }

    @Test
    public void wrongLengthPrintsErrorAndKeepsIdentity() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The finally block restores System.err even when the assertion fails, so the redirect
        // cannot leak into other tests.
        System.setErr(new PrintStream(captured));
        try {
            // A wrong length raises no exception. The error is printed and the matrix keeps its
            // identity values.
            assertArrayEquals(IDENTITY, new Matrix3D(new double[15]).getValues());
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("Illegal array length passed to Matrix3D constructor: 15"));
    }

    @Test
    public void rowsColumnsAndElementsAreReadAndWritten() {
        Matrix3D m = new Matrix3D(COUNTING);
        // Row 1 is spread across slots 1, 5, 9 and 13, while column 2 is the contiguous slots 8 to
        // 11.
        assertArrayEquals(new double[]{1, 5, 9, 13}, of(m.getRow(1)));
        assertArrayEquals(new double[]{8, 9, 10, 11}, of(m.getCol(2)));

        m.setRow(0, new Vector3D(20, 21, 22, 23));
        // Column 3 is written after row 0, so slot 12 ends as 30, not 23. Element (2, 1) lands in
        // slot 6.
        m.setCol(3, new Vector3D(30, 31, 32, 33));
        m.setElementAt(2, 1, 40);
        assertArrayEquals(new double[]{20, 1, 2, 3, 21, 5, 40, 7, 22, 9, 10, 11, 30, 31, 32, 33}, m.getValues());

        assertThrows(ArrayIndexOutOfBoundsException.class, () -> m.elementAt(4, 0));
    }

    @Test
    public void setValuesReadsColumnMajorAndShortArrayThrowsPartway() {
        Matrix3D m = new Matrix3D();
        m.setValues(COUNTING);
        assertArrayEquals(COUNTING, m.getValues());

        Matrix3D partial = new Matrix3D();
        // setValues does no length check like the constructor's. The five values are copied before
        // the sixth read throws, leaving new values mixed with identity ones.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> partial.setValues(new double[]{5, 5, 5, 5, 6}));
        assertArrayEquals(new double[]{5, 5, 5, 5, 6, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}, partial.getValues());
    }

    @Test
    public void composedTransformsActRightToLeft() {
        Matrix3D m = new Matrix3D();
        m.translate(5, 0, 0);
        m.scale(2, 3, 4);
        // The last call acts first: (1,1,1) scales to (2,3,4), then translates to (7,3,4).
        assertArrayEquals(new double[]{7, 3, 4, 1}, of(new Point3D(1, 1, 1).mult(m)), EPS);

        Matrix3D n = new Matrix3D();
        n.concatenate(m);
        n.concatenate(m);
        // Concatenating m twice onto the identity applies it twice, so (7,3,4) becomes (14+5, 9,
        // 16).
        assertArrayEquals(new double[]{19, 9, 16, 1}, of(new Point3D(1, 1, 1).mult(n)), EPS);

        n.setToIdentity();
        assertArrayEquals(IDENTITY, n.getValues());
    }

    @Test
    public void rotationsFollowTheirAxesAndOrder() {
        double q = Math.PI / 2;
        Matrix3D x = new Matrix3D();
        x.rotateX(q);
        assertArrayEquals(new double[]{0, 0, 1, 1}, of(new Point3D(0, 1, 0).mult(x)), EPS);

        Matrix3D y = new Matrix3D();
        y.rotateY(q);
        assertArrayEquals(new double[]{1, 0, 0, 1}, of(new Point3D(0, 0, 1).mult(y)), EPS);

        Matrix3D z = new Matrix3D();
        z.rotateZ(q);
        assertArrayEquals(new double[]{0, 1, 0, 1}, of(new Point3D(1, 0, 0).mult(z)), EPS);

        // z acts first: (1,0,0) -> (0,1,0), then x: -> (0,0,1), then y: -> (1,0,0).
        Matrix3D all = new Matrix3D();
        all.rotate(q, q, q);
        assertArrayEquals(new double[]{1, 0, 0, 1}, of(new Point3D(1, 0, 0).mult(all)), EPS);
        // For (0,0,1), the z rotation leaves it, the x rotation turns z into -y, and the y
        // rotation leaves (0,-1,0).
        assertArrayEquals(new double[]{0, -1, 0, 1}, of(new Point3D(0, 0, 1).mult(all)), EPS);
    }

    @Test
    public void rotatesAboutAnyAxisInDegrees() {
        // 120 degrees about the diagonal cycles the axes x -> y -> z -> x.
        Matrix3D m = new Matrix3D(120, new Vector3D(3, 3, 3));
        // The axis (3,3,3) is not unit length, yet it still maps axes exactly onto axes, so the
        // axis length does not matter.
        assertArrayEquals(new double[]{0, 1, 0, 1}, of(new Point3D(1, 0, 0).mult(m)), EPS);
        assertArrayEquals(new double[]{0, 0, 1, 1}, of(new Point3D(0, 1, 0).mult(m)), EPS);

        assertTrue(Double.isNaN(new Matrix3D(90, new Vector3D(0, 0, 0)).elementAt(0, 0)));
    }

    @Test
    public void inverseUndoesTheTransformAndLeavesItUnchanged() {
        Matrix3D m = new Matrix3D();
        m.translate(1, 2, 3);
        m.scale(2, 4, 8);
        m.rotateZ(0.5);
        double[] before = m.getValues();

        Matrix3D inv = m.inverse();
        assertArrayEquals(before, m.getValues());
        Matrix3D product = new Matrix3D(before);
        product.concatenate(inv);
        assertArrayEquals(IDENTITY, product.getValues(), EPS);
        assertArrayEquals(new double[]{3, -1, 2, 1}, of(new Point3D(3, -1, 2).mult(m).mult(inv)), EPS);
    }

    @Test
    public void inverseSwapsRowsForAZeroPivot() {
        double[] swap = {0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        // The first pivot, slot 0, is zero, so inversion has to swap rows. This permutation is its
        // own inverse.
        assertArrayEquals(swap, new Matrix3D(swap).inverse().getValues(), EPS);

        Matrix3D singular = new Matrix3D();
        singular.scale(1, 0, 1);
        // A zero scale on y makes the matrix singular. inverse still returns, with a non-finite
        // entry on the diagonal.
        assertFalse(Double.isFinite(singular.inverse().elementAt(1, 1)));
    }

    @Test
    public void transposeSwapsRowsAndColumns() {
        Matrix3D t = new Matrix3D(COUNTING).transpose();
        // Slot 12 of COUNTING sat at row 0, column 3, and after transposing it sits at row 3,
        // column 0.
        assertEquals(3, t.elementAt(0, 3));
        assertEquals(12, t.elementAt(3, 0));
        assertEquals(6, t.elementAt(1, 2));
    }

    @Test
    public void toStringPrintsOneRowPerLine() {
        // Every value is followed by a space, including the last in a row, and each row ends with
        // a newline.
        assertEquals("1.0 0.0 0.0 0.0 \n0.0 1.0 0.0 0.0 \n0.0 0.0 1.0 0.0 \n0.0 0.0 0.0 1.0 \n",
                new Matrix3D().toString());
    }

    @Test
    public void savesAndLoads() throws Exception {
        assertArrayEquals(COUNTING, ((Matrix3D) roundTrip(new Matrix3D(COUNTING))).getValues());
    }
}
