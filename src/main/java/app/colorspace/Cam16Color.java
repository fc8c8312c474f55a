package app.colorspace;

import android.graphics.Color;

import app.concurrent.ColorMath;
import app.graphics.ColorXyz;

/**
 * A color in the CAM16 color appearance model.
 */
public final class Cam16Color {
	// Hue in degrees, 0-360
    public final float hue;
	// Chroma
    public final float chroma;
	// Lightness (J)
    public final float lightness;
	// Lightness in CAM16-UCS (J*)
    public final float brightness;
    /**
     * Colorfulness M* projected on the hue angle; with bStar it gives a point whose distance to
     * another serves as a color difference.
     */
    public final float aStar;
    public final float bStar;

    /**
     * Stores the values as given, with no range checks; fromArgb and fromJch derive brightness,
     * aStar and bStar consistently from J, C and hue.
     */
    public Cam16Color(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.aStar = astar;
        this.bStar = bstar;
    }

    /**
     * Always uses ViewingConditions.DEFAULT, so pairing it with toArgb(ViewingConditions.DEFAULT)
     * keeps both directions under the same conditions.
     */
    public static Cam16Color fromArgb(int argb) {
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        final float redL = ColorMath.linearizeChannel(Color.red(argb));
        final float greenL = ColorMath.linearizeChannel(Color.green(argb));
        final float blueL = ColorMath.linearizeChannel(Color.blue(argb));

        float[][] matrixxyz = ColorMath.RGB_TO_XYZ;
        // Each matrix row times the linear channels gives X, Y or Z; the third row is written with
        // operands swapped but is the same dot product.
        float[] xyz = {
                matrixxyz[0][0] * redL + matrixxyz[0][1] * greenL + matrixxyz[0][2] * blueL,
                matrixxyz[1][0] * redL + matrixxyz[1][1] * greenL + matrixxyz[1][2] * blueL,
                redL * matrixxyz[2][0] + greenL * matrixxyz[2][1] + blueL * matrixxyz[2][2]
        };
        float[][] matrixXyzToCone = ColorMath.XYZ_TO_CONE;
        float rCone = xyz[0] * matrixXyzToCone[0][0] + xyz[1] * matrixXyzToCone[0][1] + xyz[2] * matrixXyzToCone[0][2];
        float gCone = xyz[0] * matrixXyzToCone[1][0] + xyz[1] * matrixXyzToCone[1][1] + xyz[2] * matrixXyzToCone[1][2];
        float bCone = xyz[0] * matrixXyzToCone[2][0] + xyz[1] * matrixXyzToCone[2][1] + xyz[2] * matrixXyzToCone[2][2];
        // Per-channel gains from the viewing conditions scale each cone response before
        // compression; toArgb divides by the same gains.
        float r = vc.rgbD[0] * rCone;
        float g = vc.rgbD[1] * gCone;
        float b = vc.rgbD[2] * bCone;
        // Compression works on magnitudes and restores the sign afterwards, because a fractional
        // power of a negative base yields NaN.
        float rAf = (float) Math.pow(Math.abs(r) * vc.fl / 100.0, 0.42);
        float gAf = (float) Math.pow(Math.abs(g) * vc.fl / 100.0, 0.42);
        float bAf = (float) Math.pow(Math.abs(b) * vc.fl / 100.0, 0.42);
        float rA = Math.signum(r) * 400.0F * rAf / (rAf + 27.13F);
        float gA = Math.signum(g) * 400.0F * gAf / (gAf + 27.13F);
        float bA = Math.signum(b) * 400.0F * bAf / (bAf + 27.13F);
        // Linear combinations of the compressed responses: a and b3 form the pair whose angle
        // gives hue, u scales the chroma term t, and p2 feeds lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b3 = (float) (rA + gA - bA * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        // After conversion to degrees, atan2 gives -180..180, so a negative angle is wrapped: -90
        // becomes 270.
        float hue = (float) Math.atan2(b3, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J grows with p2 relative to the achromatic response, raised to surround times z; toArgb
        // inverts exactly this power.
        float j = (float) Math.pow(p2 * vc.nbb / vc.achromaticResponse, vc.surround * vc.z) * 100.0F;
        // brightness term, computed but not kept
        Math.sqrt(j / 100.0F);
        // Hues below 20.14 are shifted by 360 degrees, which leaves the cosine unchanged because
        // cosine is periodic.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * vc.nc * vc.ncb * (float) Math.sqrt(b3 * b3 + a * a) / (u + 0.305F);
        // Chroma is t to the 0.9 power, scaled by a background-dependent factor and then by the
        // square root of J/100; toArgb reverses both steps.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float m = vc.flRoot * c;
        // saturation term, computed but not kept
        Math.sqrt(alpha * vc.surround / (vc.achromaticResponse + 4.0F));
        // M* compresses colorfulness logarithmically, so M = 0 lands a* and b* at the origin.
        float mStar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansD = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRadiansD);
        float bStar = mStar * (float) Math.sin(hueRadiansD);
        // The brightness field receives J* = 1.7J/(1+0.007J); for J = 50 this is 85/1.35 ≈ 62.96.
        return new Cam16Color(hue, c, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    public static Cam16Color fromJch(float j, float c, float h) {
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        double jRatio = j / 100.0;
        // brightness term, computed but not kept
        Math.sqrt(jRatio);
        float m = vc.flRoot * c;
        // saturation term, computed but not kept
        Math.sqrt(c / (float) Math.sqrt(jRatio) * vc.surround / (vc.achromaticResponse + 4.0F));
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hRad = 3.1415927F * h / 180.0F;
        float aStar = mStar * (float) Math.cos(hRad);
        float bStar = mStar * (float) Math.sin(hRad);
        return new Cam16Color(h, c, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }
	
	/**
	 * @param viewingConditions Information about the luminance of the background
   * and its surroundings.
	 * @return ARGB representation of color, assuming the color was viewed in
   * the given viewing conditions.
	 */
    public final int toArgb(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float alpha;
        // Zero chroma or zero J gives alpha 0 instead of dividing by the square root of zero.
        if (chroma != 0.0 && this.lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(this.lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Undoes the chroma step of fromArgb: dividing by the background factor and raising to
        // 1/0.9 recovers t.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73), 1.1111111111111112);
        double hRad = this.hue * 3.1415927F / 180.0F;

        float eHue = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25F;
        // Inverts the J formula of fromArgb: (J/100) raised to 1/(surround·z), times the
        // achromatic response and divided by nbb, gives back p2.
        float ac = viewingConditions.achromaticResponse * (float) Math.pow(this.lightness / 100.0, 1.0 / viewingConditions.surround / viewingConditions.z);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // gamma is the magnitude that, split by the hue's cosine and sine into a and b, reproduces
        // t for the recovered p2.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // Solves the linear combinations of fromArgb for the three compressed responses, given p2,
        // a and b.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts the compressive curve with the 1/0.42 exponent; when |rA| exceeds 400 the
        // denominator turns negative and max clamps the base to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = 100.0F / viewingConditions.fl * Math.signum(rA) * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = 100.0F / viewingConditions.fl * Math.signum(gA) * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = 100.0F / viewingConditions.fl * Math.signum(bA) * (float) Math.pow(bCBase, 2.380952380952381);
        // Dividing by the gains undoes the per-channel adaptation applied in fromArgb.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];

        // Cone responses go back to XYZ, and ColorXyz.xyzToColor packs them into an ARGB int.
        float[][] matrixConeToXyz = ColorMath.CONE_TO_XYZ;
        float x = matrixConeToXyz[0][0] * rF + matrixConeToXyz[0][1] * gF + matrixConeToXyz[0][2] * bF;
        float y = matrixConeToXyz[1][0] * rF + matrixConeToXyz[1][1] * gF + matrixConeToXyz[1][2] * bF;
        float z = rF * matrixConeToXyz[2][0] + gF * matrixConeToXyz[2][1] + bF * matrixConeToXyz[2][2];

        return ColorXyz.xyzToColor(x, y, z);
    }
}
