package category;

/**
 * Gives the colour for a row at a position in a category list (the help-centre home screen shades
 * its category rows from one base colour).
 */
public interface ColorShader {
    int shadeColor(int position);
}
