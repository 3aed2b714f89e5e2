/*
 * Tests Vector3D. add and minus return W 0, while mult, div and normalize keep the vector's W.
 * magnitude ignores W, and cross returns W 0 in right-handed order. A matrix turns a vector
 * without moving it.
 */
package fenmeTia;

import static fenmeTia.Matrix3DTest.EPS;
import static fenmeTia.Matrix3DTest.of;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class Vector3DTest {

    private final Vector3D a = new Vector3D(1, 2, 3, 1);
    /**
     * The three-argument constructor gives W 0, as the toString test shows.
     */
    private final Vector3D b = new Vector3D(4, -1, 2);

    @Test
    public void addAndMinusGiveWZero() {
        assertArrayEquals(new double[]{5, 1, 5, 0}, of(a.add(b)));
        assertArrayEquals(new double[]{-3, 3, 1, 0}, of(a.minus(b)));
    }

    @Test
    public void multAndDivKeepW() {
        assertArrayEquals(new double[]{2, 4, 6, 1}, of(a.mult(2)));
        assertArrayEquals(new double[]{0.5, 1, 1.5, 1}, of(a.div(2)));
        assertArrayEquals(new double[]{1, 2, 3, 1}, of(a));

        a.scale(-1);
        assertArrayEquals(new double[]{-1, -2, -3, 1}, of(a));
    }

    @Test
    public void magnitudeAndNormalize() {
        Vector3D v = new Vector3D(3, 0, 4, 9);
        assertEquals(5, v.magnitude(), EPS);
        // Dividing by the magnitude of 5 gives (0.6, 0, 0.8), and W 9 is kept.
        assertArrayEquals(new double[]{0.6, 0, 0.8, 9}, of(v.normalize()), EPS);

        // A zero vector divides 0 by 0, so normalize yields NaN rather than throwing.
        Vector3D zero = new Vector3D(0, 0, 0).normalize();
        assertTrue(Double.isNaN(zero.getX()));
        assertEquals(0, zero.getW());
    }

    @Test
    public void dotAndRightHandedCross() {
        assertEquals(8, a.dot(b), EPS);
        // a x b = (2*2-3*(-1), 3*4-1*2, 1*(-1)-2*4) = (7, 10, -9). x cross y giving +z shows the
        // right-handed order.
        assertArrayEquals(new double[]{7, 10, -9, 0}, of(a.cross(b)));
        assertArrayEquals(new double[]{0, 0, 1, 0}, of(new Vector3D(1, 0, 0).cross(new Vector3D(0, 1, 0))));
        assertArrayEquals(new double[]{0, 0, -1, 0}, of(new Vector3D(0, 1, 0).cross(new Vector3D(1, 0, 0))));
    }

    @Test
    public void cloneIsIndependent() {
        Vector3D copy = (Vector3D) a.clone();
        copy.setZ(7);
        assertArrayEquals(new double[]{1, 2, 3, 1}, of(a));
        assertArrayEquals(new double[]{1, 2, 7, 1}, of(copy));
    }

    @Test
    public void matrixDoesNotTranslateAVector() {
        Matrix3D m = new Matrix3D();
        m.translate(5, 5, 5);
        m.rotateZ(Math.PI / 2);
        // W 0 drops the translation, and the quarter turn about z maps (4,-1) to (1,4).
        assertArrayEquals(new double[]{1, 4, 2, 0}, of(b.mult(m)), EPS);
    }

    @Test
    public void toStringListsTheFourCoordinates() {
        assertEquals("X: 4.0  Y: -1.0  Z: 2.0  W: 0.0", b.toString());
    }

    @Test
    public void savesAndLoads() throws Exception {
        assertArrayEquals(of(a), of((Vector3D) Matrix3DTest.roundTrip(a)));
    }
}
