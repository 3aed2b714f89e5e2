/*
 * Tests Vertex3D, which holds a location, a normal, a colour and 2D and 3D texture coordinates.
 * The location and normal are stored as copies, clone copies every part, and a matrix moves only
 * the location. Arithmetic, dot and cross act on the location as Point3D's do.
 */
package fenmeTia;

import static fenmeTia.Matrix3DTest.EPS;
import static fenmeTia.Matrix3DTest.of;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import org.junit.jupiter.api.Test;

public class Vertex3DTest {

    private final Vertex3D a = new Vertex3D(2, 4, 6, 2);
    private final Vertex3D b = new Vertex3D(6, 1, 2);

    @Test
    public void locationSettersFollowTheirWRules() {
        Vertex3D v = new Vertex3D(new Point3D(1, 2, 3, 4));
        v.setX(7);
        assertArrayEquals(new double[]{7, 2, 3, 4}, of(v.getLocation()));
        // The three-value form resets W to 1, while setX kept W at 4.
        v.setLocation(1, 1, 1);
        assertArrayEquals(new double[]{1, 1, 1, 1}, of(v.getLocation()));
        v.setLocation(1, 1, 1, 0);
        assertArrayEquals(new double[]{1, 1, 1, 0}, of(v.getLocation()));

        Point3D p = new Point3D(5, 6, 7, 3);
        v.setLocation(p);
        p.setX(0);
        v.getLocation().setY(0);
        // Changing p after setLocation does not reach the stored location, and neither does
        // changing what getLocation returned.
        assertArrayEquals(new double[]{5, 6, 7, 3}, of(v.getLocation()));
    }

    @Test
    public void normalIsStoredAsACopyAndReadWithWZero() {
        Vector3D n = new Vector3D(0, 1, 0, 5);
        a.setNormal(n);
        n.setY(9);
        a.setNormalZ(2);
        // The normal is copied on set and read back with W 0, though 5 was given.
        assertArrayEquals(new double[]{0, 1, 2, 0}, of(a.getNormal()));
    }

    @Test
    public void colorDropsAlphaAndRejectsOutOfRangeComponents() {
        a.setColor(new Color(10, 20, 30, 40));
        // Alpha is dropped, so the stored colour equals the opaque one.
        assertEquals(new Color(10, 20, 30), a.getColor());
        a.setColor(1, 2, 3);
        assertEquals(new Color(1, 2, 3), a.getColor());
        assertThrows(IllegalArgumentException.class, () -> a.setColor(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> a.setColor(0, -1, 0));
    }

    @Test
    public void textureCoordinatesHaveTwoSetterForms() {
        a.setUV(0.25, 0.5);
        a.setIJK(1, 2, 3);
        // Q keeps its default of 1 when only U and V are set.
        assertArrayEquals(new double[]{0.25, 0.5, 1, 1, 2, 3},
                new double[]{a.getU(), a.getV(), a.getQ(), a.getI(), a.getJ(), a.getK()});

        a.set2DTextureCoordinates(0.75, 1);
        a.set3DTextureCoordinates(4, 5, 6);
        a.setQ(2);
        // The long-named setters write the same fields as setUV and setIJK.
        assertArrayEquals(new double[]{0.75, 1, 2, 4, 5, 6},
                new double[]{a.getU(), a.getV(), a.getQ(), a.getI(), a.getJ(), a.getK()});
    }

    @Test
    public void cloneSharesNothing() {
        a.setUV(0.5, 0.5);
        String before = a.toString();
        Vertex3D copy = (Vertex3D) a.clone();
        assertEquals(before, copy.toString());

        copy.setX(0);
        copy.setW(1);
        copy.setNormalX(3);
        copy.setColor(9, 9, 9);
        copy.setU(1);
        // Changing every part of the copy leaves a's text unchanged, so clone copies the location,
        // normal, colour and texture coordinates.
        assertEquals(before, a.toString());
    }

    @Test
    public void matrixMovesOnlyTheLocation() {
        a.setNormal(new Vector3D(0, 1, 0));
        a.setColor(1, 2, 3);
        a.setUV(0.25, 0.75);
        a.setIJK(1, 2, 3);
        String before = a.toString();
        Matrix3D m = new Matrix3D();
        m.translate(0, 0, 4);

        Vertex3D moved = a.mult(m);
        // With W 2 the z translation of 4 counts twice: 6 + 2*4 = 14.
        assertArrayEquals(new double[]{2, 4, 14, 2}, of(moved.getLocation()));
        // Only the position line changes. The normal, colour and texture coordinates pass through,
        // and a itself stays unchanged.
        assertEquals(before.replace("Z: 6.0  W: 2.0", "Z: 14.0  W: 2.0"), moved.toString());
        assertEquals(before, a.toString());
    }

    @Test
    public void arithmeticGivesPointsWithWOne() {
        // a's W of 2 is ignored, and the results take W 1.
        assertArrayEquals(new double[]{-4, 3, 4, 1}, of(a.minus(b)));
        assertArrayEquals(new double[]{8, 5, 8, 1}, of(a.add(b)));
        assertArrayEquals(new double[]{4, 2.5, 4, 1}, of(a.mid(b)));
        assertArrayEquals(new double[]{6, 12, 18, 1}, of(a.mult(3)));
        assertArrayEquals(new double[]{1, 2, 3, 1}, of(a.div(2)));
        assertEquals(5, new Vertex3D(1, 1, 1, 7).distanceTo(new Vertex3D(4, 5, 1)), EPS);

        a.scale(0.5);
        assertArrayEquals(new double[]{1, 2, 3, 2}, of(a.getLocation()));
    }

    @Test
    public void dotAndCrossUseTheLocations() {
        // The dot product is 2*6 + 4*1 + 6*2 = 28. The cross product is (4*2-6*1, 6*6-2*2,
        // 2*1-4*6) = (2, 32, -22).
        assertEquals(28, a.dot(b), EPS);
        assertArrayEquals(new double[]{2, 32, -22, 0}, of(a.cross(b)));
        assertArrayEquals(new double[]{0, 0, 1, 0}, of(new Vertex3D(1, 0, 0).cross(new Vector3D(0, 1, 0))));
    }

    @Test
    public void toStringHasFiveLines() {
        // Defaults are a normal of (1,1,1), a black colour, Q 1 and zero for the other
        // coordinates.
        assertEquals("Position: X: 6.0  Y: 1.0  Z: 2.0  W: 1.0\n"
                + "Normal: X: 1.0  Y: 1.0  Z: 1.0  W: 0.0\n"
                + "Color: java.awt.Color[r=0,g=0,b=0]\n"
                + "2D Tex Coords:  U: 0.0  V: 0.0  Q: 1.0\n"
                + "3D Tex Coords:  I: 0.0  J: 0.0  K: 0.0\n", b.toString());
    }

    @Test
    public void savesAndLoads() throws Exception {
        a.setColor(1, 2, 3);
        a.setIJK(4, 5, 6);
        assertEquals(a.toString(), Matrix3DTest.roundTrip(a).toString());
    }
}
