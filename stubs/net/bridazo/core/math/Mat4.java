// Replacement of the base mod bridazo's Mat4: a 4x4 transform; translate and rotate multiply on the right.
package net.bridazo.core.math;

import net.minecraft.util.math.vector.Vector3f;

public class Mat4 {
    private double[][] m = new double[4][4];

    public static Mat4 identity() {
        Mat4 mat = new Mat4();
        for (int i = 0; i < 4; i++) {
            mat.m[i][i] = 1;
        }
        return mat;
    }

    public Mat4 translate(Vec3 v) {
        Mat4 t = identity();
        t.m[0][3] = v.x;
        t.m[1][3] = v.y;
        t.m[2][3] = v.z;
        return multiply(t);
    }

    /** Rotation by the right-hand rule around a unit axis. */
    public Mat4 rotateDeg(Vector3f axis, float degrees) {
        double a = Math.toRadians(degrees);
        double c = Math.cos(a);
        double s = Math.sin(a);
        double x = axis.func_195899_a();
        double y = axis.func_195900_b();
        double z = axis.func_195902_c();
        Mat4 r = identity();
        r.m[0][0] = c + x * x * (1 - c);
        r.m[0][1] = x * y * (1 - c) - z * s;
        r.m[0][2] = x * z * (1 - c) + y * s;
        r.m[1][0] = y * x * (1 - c) + z * s;
        r.m[1][1] = c + y * y * (1 - c);
        r.m[1][2] = y * z * (1 - c) - x * s;
        r.m[2][0] = z * x * (1 - c) - y * s;
        r.m[2][1] = z * y * (1 - c) + x * s;
        r.m[2][2] = c + z * z * (1 - c);
        return multiply(r);
    }

    private Mat4 multiply(Mat4 o) {
        double[][] result = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    result[i][j] += m[i][k] * o.m[k][j];
                }
            }
        }
        m = result;
        return this;
    }

    public Vec3 transform(Vec3 p) {
        return new Vec3(m[0][0] * p.x + m[0][1] * p.y + m[0][2] * p.z + m[0][3],
                m[1][0] * p.x + m[1][1] * p.y + m[1][2] * p.z + m[1][3],
                m[2][0] * p.x + m[2][1] * p.y + m[2][2] * p.z + m[2][3]);
    }
}
