package app.video;

/**
 * Maps ISO/IEC 23091-4 matrix coefficients to the platform's color spaces (MediaFormat
 * COLOR_STANDARD_*): 1 BT.709, 2 BT.601, 6 BT.2020, -1 none.
 */
public final class FormatMapper {
    private FormatMapper() {
    }

    public static int map(int matrixCoefficients) {
        // Codes 4 to 7 all map to BT.601, and 9 and 10 map to BT.2020. Unlisted codes, including 0
        // and 2, give -1.
        switch (matrixCoefficients) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
            case 10:
                return 6;
            default:
                return -1;
        }
    }
}
