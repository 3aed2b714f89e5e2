/*
 * Tests that Point3D arithmetic returns new points with W 1 and leaves its operands alone. scale
 * changes the point in place and keeps W, and a matrix multiplies W as well.
 */
package fenmeTia;

import static fenmeTia.Matrix3DTest.of;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class Point3DTest {

    /**
     * JUnit makes a new test instance for each method, so scale in one test cannot change a for
     * the others.
     */
    private final Point3D a = new Point3D(2, 4, 6, 2);
    private final Point3D b = new Point3D(6, 1, 2, 3);

    @Test
    public void arithmeticGivesNewPointsWithWOne() {
        assertArrayEquals(new double[]{-4, 3, 4, 1}, of(a.minus(b)));
        assertArrayEquals(new double[]{8, 5, 8, 1}, of(a.add(b)));
        // mid averages X, Y and Z: (2+6)/2, (4+1)/2 and (6+2)/2.
        assertArrayEquals(new double[]{4, 2.5, 4, 1}, of(a.mid(b)));
        assertArrayEquals(new double[]{6, 12, 18, 1}, of(a.mult(3)));
        assertArrayEquals(new double[]{1, 2, 3, 1}, of(a.div(2)));
        assertArrayEquals(new double[]{2, 4, 6, 2}, of(a));
    }

    @Test
    public void divisionByZeroFollowsDoubleRules() {
        // Division by zero follows floating point rules: 1/0 is +infinity, -1/0 is -infinity and
        // 0/0 is NaN.
        Point3D p = new Point3D(1, -1, 0).div(0);
        assertEquals(Double.POSITIVE_INFINITY, p.getX());
        assertEquals(Double.NEGATIVE_INFINITY, p.getY());
        assertTrue(Double.isNaN(p.getZ()));
    }

    @Test
    public void scaleChangesThePointInPlaceAndKeepsW() {
        a.scale(0.5);
        assertArrayEquals(new double[]{1, 2, 3, 2}, of(a));
    }

    @Test
    public void distanceIgnoresW() {
        // Offsets of 3, 4 and 0 give a distance of 5, and W 7 plays no part.
        assertEquals(5, new Point3D(1, 1, 1, 7).distanceTo(new Point3D(4, 5, 1)), Matrix3DTest.EPS);
    }

    @Test
    public void cloneIsIndependent() {
        Point3D copy = (Point3D) a.clone();
        copy.setX(9);
        copy.setW(5);
        assertArrayEquals(new double[]{2, 4, 6, 2}, of(a));
        assertArrayEquals(new double[]{9, 4, 6, 5}, of(copy));
    }

    @Test
    public void matrixMovesThePointWithW() {
        Matrix3D m = new Matrix3D();
        m.translate(5, 0, -1);
        m.scale(2, 2, 2);
        // (1,1,1) is scaled to (2,2,2), then translated by (5,0,-1).
        assertArrayEquals(new double[]{7, 2, 1, 1}, of(new Point3D(1, 1, 1).mult(m)));
        // W 2 applies the translation twice.
        assertArrayEquals(new double[]{14, 8, 10, 2}, of(a.mult(m)));
    }

    @Test
    public void toStringListsTheFourCoordinates() {
        assertEquals("X: 2.0  Y: 4.0  Z: 6.0  W: 2.0", a.toString());
    }

    @Test
    public void savesAndLoads() throws Exception {
        assertArrayEquals(of(a), of((Point3D) Matrix3DTest.roundTrip(a)));
    }
}
