package app.knowledge.home;

import android.graphics.Color;

import category.ColorShader;

public final class CategoryColorShader implements ColorShader {
    public final int color;

    public CategoryColorShader(int color) {
        this.color = color;
    }

    // Darkens the base color in steps that rise and fall again every 16 positions.
    public int shadeColor(int position) {
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);
        // Each step is a tenth of the base value, so the darkest shade keeps 20% of it.
        float step = hsv[2] / 10.0F;
        int offset = position + 8;
        // Example: position 0 gives offset 8, so no darkening; position 8 gives offset 16, so 8
        // steps darker; position 16 is back to the base colour.
        hsv[2] -= step * (float) Math.abs(offset % 16 - 8);
        return Color.HSVToColor(hsv);
    }
}
