/*
 * Composes a translation, a scale and a 90-degree rotation about z into one matrix and moves a
 * coloured vertex with it. The inverse then brings the moved vertex back to (1,0,0), up to
 * rounding.
 */
import fenmeTia.Matrix3D;
import fenmeTia.Vector3D;
import fenmeTia.Vertex3D;

/**
 * Moves a vertex with a transform and back again with its inverse
 *
 */
public class Example {

    public static void main(String[] args) {
        Matrix3D m = new Matrix3D();
        m.translate(1, 2, 3);
        m.scale(2, 2, 2);
        m.concatenate(new Matrix3D(90, new Vector3D(0, 0, 1)));

        Vertex3D v = new Vertex3D(1, 0, 0);
        v.setColor(255, 128, 0);
        System.out.println("Vertex:\n" + v);

        Vertex3D moved = v.mult(m);
        System.out.println("Transform:\n" + m);
        System.out.println("Moved:\n" + moved);

        Matrix3D inv = m.inverse();
        System.out.println("Inverse:\n" + inv);
        System.out.println("Back:\n" + moved.mult(inv));
    }
}
