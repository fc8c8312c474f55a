/*
 * Reads a color state list from XML. Each item under the root selector becomes a state set paired
 * with a color, and the two arrays are handed to ColorStateList. An item's color comes from
 * attribute index 0, which may reference a plain color or a nested color state list whose default
 * color is taken. An optional alpha multiplier scales the opacity, and an optional L* value
 * replaces the lightness. For L*, the parser bisects CAM16 chroma and J via Cam16Color, keeping
 * the source hue and seeking the highest chroma that still reaches that L*. createFromXml is the
 * entry for a raw parser, since createFromXmlInner expects to sit on the root start tag.
 */
package app.colorspace;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.camera.core.MathUtils;

import app.attrs.Styleables;
import app.concurrent.ColorMath;

import com.belsaro.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class parses color state list information.
 * 
 * In addition to opacity, L-Star is also supported within the ColorStateList
 * xml documents. This uses the CAM16 color appearance model.
 * 
 * @see Cam16Color
 */
public final class ColorStateListParser {
	
	/**
	 * One TypedValue per thread, created lazily and reused for every lookup on that thread, so
	 * concurrent parses do not share it.
	 */
	public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    /**
     * Skips events until the first start tag; a document without one throws rather than returning
     * an empty list.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) 
	throws XmlPullParserException, IOException {
        AttributeSet asset = Xml.asAttributeSet(xmlPullParser);
        int type;
        do {
            type = xmlPullParser.next();
        } 
		while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
		
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
		else {
			return createFromXmlInner(resources, xmlPullParser, asset, theme);
		}
    }

    /**
     * Expects the parser on a start tag; any root other than selector throws with the parser
     * position.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, 
	AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {

        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            // Items count only one level below selector; deeper elements are skipped.
            int depth = xmlPullParser.getDepth() + 1;
			// Parallel arrays: index i of stateSets and currentColors describe the same item, and
			// currentColorsIndex counts the entries filled so far.
			int[][] stateSets = new int[20][];
			int[] currentColors = new int[20];
			int currentColorsIndex = 0;
			while (true) {
                int next = xmlPullParser.next();
                if (next != XmlPullParser.END_DOCUMENT) 
				{
                    int itemDepth = xmlPullParser.getDepth();
                    // Leaves the loop only on an end tag shallower than item depth, which is the
                    // closing selector; every other event is skipped.
                    if (itemDepth >= depth || next != XmlPullParser.END_TAG) {
                        if (next == XmlPullParser.START_TAG && itemDepth <= depth && xmlPullParser.getName().equals("item")) 
						{
                            TypedArray obtainAttributes;
							float outCam16Alpha = 1.0F;
                            int[] resolvedAttr = Styleables.COLOR_STATE_LIST_ITEM;
                            // Fallback color used when attribute index 0 has no usable value.
                            int colorVal = -65281;
                            // With no theme, attributes are read without theme resolution; with
                            // one, theme references in the item resolve against it.
                            if (theme == null) 
							{
                                obtainAttributes = resources.obtainAttributes(attributeSet, resolvedAttr);
                            }
							else 
							{
                                obtainAttributes = theme.obtainStyledAttributes(attributeSet, resolvedAttr, 0, 0);
                            }
                            TypedArray a = obtainAttributes;
                            // A resource reference at index 0 is inspected first, because it may
                            // point to another color state list rather than a color.
                            int resourceId = a.getResourceId(0, -1);
                            if (resourceId != -1) 
							{
								ThreadLocal<TypedValue> tempValueLocal = tempValue;
                                TypedValue typedValue = tempValueLocal.get();
                                if (typedValue == null) 
								{
                                    typedValue = new TypedValue();
                                    tempValueLocal.set(typedValue);
                                }
                                // Resolves chained references, so the type checked below is that
                                // of the final value.
                                resources.getValue(resourceId, typedValue, true);
                                int valueType = typedValue.type;
                                // Not a plain color value: try to load it as a nested color state list
                                if (valueType < 28 || valueType > 31) 
								{
                                    try 
									{
                                        // Recursion: the referenced XML is parsed as a full color
                                        // state list and only its default color is kept; any
                                        // failure falls back to reading the attribute as a plain
                                        // color.
                                        colorVal = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                                    }
									catch (Exception e) 
									{
                                        colorVal = a.getColor(0, colorVal);
                                    }
                                }
                				else 
								{
                                    colorVal = a.getColor(0, colorVal);
                            	}
                            }
							else 
							{
                                colorVal = a.getColor(0, colorVal);
                            }
                            // Index 1 wins over index 3 when both are set; with neither, the
                            // multiplier stays 1.
                            if (a.hasValue(1)) 
							{
                                outCam16Alpha = a.getFloat(1, 1.0F);
                            }
							else if (a.hasValue(3)) 
							{
                                outCam16Alpha = a.getFloat(3, 1.0F);
                            }
                            // Index 2 is read only on API 31 and up when present, otherwise index
                            // 4; the -1 default lies outside 0..100 and so disables the L* path.
                            float lStar = Build.VERSION.SDK_INT >= 31 && a.hasValue(2) ? a.getFloat(
                            2, -1.0F) : a.getFloat(4, -1.0F);
                            a.recycle();
                            int attributeCount = attributeSet.getAttributeCount();
                            int[] stateSpec = new int[attributeCount];
                            int stateSpecSize = 0;
                            // Every attribute other than color, alpha and lStar is a state: true
                            // values are stored as the attribute id, and false ones are negated,
                            // which StateSet matching treats as must-not-have.
                            for (int i = 0; i < attributeCount; i++) 
							{
                                int attributeNameResource = attributeSet.getAttributeNameResource(i);
                                if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                                        && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) 
								{
                                    int nextSize = stateSpecSize + 1;
                                    if (!attributeSet.getAttributeBooleanValue(i, false)) 
									{
                                        attributeNameResource = -attributeNameResource;
                                    }
                                    stateSpec[stateSpecSize] = attributeNameResource;
                                    stateSpecSize = nextSize;
                                }
                            }
							
                            // Trims the spec to the states actually collected, since the array was
                            // sized for all attributes.
                            int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateSpecSize);
                            boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                            // Colors with neither setting skip this block; otherwise the final
                            // color gets the scaled alpha on top of its RGB.
                            if (outCam16Alpha != 1.0f || hasLStar) 
							{
                                // Rounds the scaled alpha and clamps it to 0..255: alpha 255 with
                                // multiplier 0.5 gives (int)(127.5+0.5) = 128.
                                int alpha = MathUtils.clamp(
                                (int) ((((float) Color.alpha(colorVal)) * outCam16Alpha) + 0.5f), 0, 255);
                                // Labeled so a hit on the first pass can jump past the search and
                                // still get the alpha applied below.
                                lStarSearch:
                                if (hasLStar) 
								{
									Cam16Color cam16Color = Cam16Color.fromArgb(colorVal);
									float hue = cam16Color.hue;
									float chroma = cam16Color.chroma;
									ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
									// Sources with chroma under 1, or an L* that rounds to 0 or
									// 100, skip the search and use ColorMath.lStarToArgb directly.
									if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) 
									{
										float clampedHue;
										// fromArgb already yields hues in [0, 360), so this clamp
										// only bounds the value passed to fromJch.
										if (hue < 0.0f) 
										{
											clampedHue = 0.0f;
										}
										else 
										{
											clampedHue = Math.min(360.0f, hue);
										}
										// Binary search on chroma, with an inner binary search on J for the requested L*
										float highChroma = chroma;
										float lowChroma = 0.0f;
										// Holds the candidate from the most recent later pass that
										// met both tolerances; it stays null if none did.
										Cam16Color bestCam = null;
										// The first pass tests the source chroma itself; later
										// passes bisect between lowChroma and highChroma, which
										// starts at that chroma.
										boolean isFirstLoop = true;
										// Stops once the chroma interval is narrower than 0.4.
										while (Math.abs(lowChroma - highChroma) >= 0.4f) 
										{
											float highJ = 100.0f;
											float bestDeltaL = 1000.0f;
											float bestDeltaE = 1000.0f;
											float lowJ = 0.0f;
											Cam16Color candidate = null;
											// Bisects J over 0..100 until the interval is at most
											// 0.01, about 14 halvings since 100/2^14 ≈ 0.006; a
											// result darker than the target raises lowJ, otherwise
											// highJ comes down.
											while (Math.abs(lowJ - highJ) > 0.01f) 
											{
												float midJ = (highJ - lowJ) / 2.0f + lowJ;
												// Renders the trial J, C and hue through toArgb, so
												// the L* measured next belongs to an actual ARGB
												// color.
												int inCam16Space = Cam16Color.fromJch(midJ, chroma, clampedHue)
														.toArgb(ViewingConditions.DEFAULT);
												float linearizedRed = ColorMath.linearizeChannel(Color.red(inCam16Space));
												float linearizedGreen = ColorMath.linearizeChannel(Color.green(inCam16Space));
												float linearizedBlue = ColorMath.linearizeChannel(Color.blue(inCam16Space));

												float[][] m2 = ColorMath.RGB_TO_XYZ;
												// Only the Y row of the matrix is needed, scaled by
												// 1/100 before the L* curve.
												float relativeY = (linearizedRed * m2[1][0] + linearizedGreen * m2[1][1]
														+ linearizedBlue * m2[1][2]) / 100.0f;
												float lStarFromInt;
												// CIE L* from luminance is linear below the
												// threshold and uses the cube root above it: Y =
												// 0.18 gives about 116·0.5646−16 ≈ 49.5, and Y =
												// 0.005 gives about 4.52.
												if (relativeY <= 0.008856452f)
												{
													lStarFromInt = relativeY * 903.2963f;
												} 
												else 
												{
													lStarFromInt = (float) Math.cbrt(relativeY) * 116.0f - 16.0f;
												}
												float deltaL = Math.abs(lStar - lStarFromInt);
												// Within 0.2 of the target L*, the rendered color is
												// read back to see how far its hue moved.
												if (deltaL < 0.2f) 
												{
													Cam16Color fromArgb = Cam16Color.fromArgb(inCam16Space);
													// Same J and chroma at the target hue means J* and
													// M* match, so deltaJ is zero and deltaE reflects
													// only the hue shift caused by rendering.
													Cam16Color fromJch2 = Cam16Color.fromJch(
													fromArgb.lightness, fromArgb.chroma, clampedHue);

													float deltaJ = fromArgb.brightness - fromJch2.brightness;
													float deltaA = fromArgb.aStar - fromJch2.aStar;
													float deltaB = fromArgb.bStar - fromJch2.bStar;
													// The J*a*b* distance is raised to 0.63 and scaled
													// by 1.41; a distance of 1 scores 1.41 and fails,
													// and only distances up to about 0.58 stay within
													// the limit of 1.
													float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB
															+ (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
	
													// Any accepted sample overwrites the previous one,
													// so the candidate is the last one found, not the
													// closest.
													if (deltaE <= 1.0f) 
													{
														bestDeltaE = deltaE;
														candidate = fromArgb;
														bestDeltaL = deltaL;
													}
												}
												// Exits early only when both L* and hue match
												// exactly.
												if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) 
												{
													break;
												}
												if (lStarFromInt < lStar) 
												{
													lowJ = midJ;
												} 
												else 
												{
													highJ = midJ;
												}
											}
											// A hit at the source chroma is used as is; otherwise
											// the next pass tries half that chroma.
											if (isFirstLoop) 
											{
												if (candidate != null) 
												{
													colorVal = candidate.toArgb(viewingConditions);
													break lStarSearch;
												}
												chroma = (highChroma - lowChroma) / 2.0f + lowChroma;
												isFirstLoop = false;
											}
											else 
											{
												// No match lowers the upper bound; a match is
												// recorded and raises the lower bound.
												if (candidate == null) 
												{
													highChroma = chroma;
												}
												else 
												{
													bestCam = candidate;
													lowChroma = chroma;
												}
												chroma = (highChroma - lowChroma) / 2.0f + lowChroma;
											}
										}
										// If no tested chroma matched after the first pass,
										// lStarToArgb supplies the color.
										if (bestCam == null) 
										{
											colorVal = ColorMath.lStarToArgb(lStar);
										}
										else 
										{
											colorVal = bestCam.toArgb(viewingConditions);
										}
									}
									else 
									{
										colorVal = ColorMath.lStarToArgb(lStar);
									}
								}
                                // Keeps the low 24 RGB bits and replaces the top byte with the
                                // computed alpha.
                                colorVal = (colorVal & 16777215) | (alpha << 24);
                            }
                            int nextIndex = currentColorsIndex + 1;
                            int colorsLength = currentColors.length;
                            // Grows to 8 slots, or to twice the count once more than 4 are filled;
                            // with the initial 20 slots, the 21st item grows both arrays to 40.
                            if (nextIndex > colorsLength) 
							{
                                int[] grownColors = new int[(currentColorsIndex <= 4 ? 8 : currentColorsIndex * 2)];
                                System.arraycopy(currentColors, 0, grownColors, 0, currentColorsIndex);
                                currentColors = grownColors;
                            }
                            currentColors[currentColorsIndex] = colorVal;
                            // stateSets grows by the same rule as currentColors, so both keep the
                            // same capacity.
                            if (nextIndex > stateSets.length) 
							{
                                Class<?> componentType = stateSets.getClass().getComponentType();
                                int newLength = 8;
                                if (currentColorsIndex > 4) 
								{
                                    newLength = currentColorsIndex * 2;
                                }
                                Object[] grownStateSets = (Object[]) Array.newInstance(componentType, newLength);
                                System.arraycopy(stateSets, 0, grownStateSets, 0, currentColorsIndex);
                                stateSets = (int[][]) grownStateSets;
                            }
                            stateSets[currentColorsIndex] = trimStateSet;
                            currentColorsIndex = nextIndex;
                        }
                    } else 
					{
                        break;
                    }
                }
				else 
				{
                    break;
                }
            }
            // Copies out exactly the filled entries; a selector with no items yields an empty
            // ColorStateList.
            int[] colors = new int[currentColorsIndex];
            int[][] states = new int[currentColorsIndex][];
            System.arraycopy(currentColors, 0, colors, 0, currentColorsIndex);
            System.arraycopy(stateSets, 0, states, 0, currentColorsIndex);
			return new ColorStateList(states, colors);
        }
        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
    }
}
