package app.flexbox;

import android.os.Parcelable;

/**
 * Layout parameters of a view that is placed in a flex line.
 */
public interface FlexItem extends Parcelable {
    int getOrder();

    float X();

    float o0();

    int I0();

    float u0();

    int O1();

    int S1();

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    int getMarginBottom();

    int getWidth();

    int getHeight();

    int V();

    int d0();

    boolean B0();
}
