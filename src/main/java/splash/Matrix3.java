/*
 * Holds either a splash activity or a 3x3 float matrix in one field, depending on which
 * constructor was used. It offers a copy of the matrix, an inverse for scale-and-translate
 * matrices, and a jump to the main screen.
 */
package splash;

import stark.common.core.splash.ADBaseSplashActivity;

public final class Matrix3 {
    public final Object values;

    public Matrix3(ADBaseSplashActivity aDBaseSplashActivity) {
        this.values = aDBaseSplashActivity;
    }

    public final float[] toArray() {
        float[] fArr = new float[9];
        System.arraycopy((float[]) this.values, 0, fArr, 0, 9);
        return fArr;
    }

    public final Matrix3 inverse() {
        // The inverse assumes no rotation or skew; for x scale 2 and x translation 10 it gives
        // scale 0.5 and translation -5.
        float[] array = new Matrix3(toArray()).toArray();
        float scaleX = array[0];
        float scaleY = array[4];
        array[0] = 1.0f / scaleX;
        array[1] = 0.0f;
        array[2] = -(((float[]) this.values)[2] / scaleX);
        array[3] = 0.0f;
        array[4] = 1.0f / scaleY;
        array[5] = -(((float[]) this.values)[5] / scaleY);
        array[6] = 0.0f;
        array[7] = 0.0f;
        array[8] = 1.0f;
        return new Matrix3(array);
    }

    public final void skipToMain() {
        ((ADBaseSplashActivity) this.values).goToMainActivity();
    }

    public Matrix3(float[] fArr) {
        this.values = new float[9];
        // Copies only as many values as the input holds, leaving the rest of the nine slots at
        // zero.
        for (int i = 0; i < fArr.length; i++) {
            ((float[]) this.values)[i] = fArr[i];
        }
    }
}
