/*
 * Collects unrelated stateless helpers in one class. It picks camera quirks from Build fields and
 * camera characteristics, and resumes coroutine continuations either through their dispatcher or
 * inline on a thread event loop. It also escapes bytes into quoted-string form, serializes a
 * connectivity model to JSON, and adapts a few provider interfaces. The largest part is carry-less
 * polynomial arithmetic on long arrays: 4-word operands are multiplied or squared into 8-word
 * products, and reduce folds those back to 4 words. multiply only XORs into its output, so every
 * wide buffer is freshly allocated and zeroed before use.
 */
package app.concurrent;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.gson.JsonObject;
import com.lanletor.hyrecarandroid.R;

import ads2.ModuleRegistry;

import app.bytes.ByteString;
import app.bytes.ByteStringCursor;
import app.camera.CameraCharacteristicsCache;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;
import app.camera.quirks.AudioQuirk;
import app.camera.quirks.AutoFocusQuirk;
import app.camera.quirks.CamcorderResolutionQuirk;
import app.camera.quirks.DeviceBlocklistQuirk;
import app.camera.quirks.FocusQuirk;
import app.camera.quirks.LensFacingQuirk;
import app.camera.quirks.NoiseQuirk;
import app.camera.quirks.SamsungFrontCameraQuirk;
import app.camera.quirks.SamsungModelQuirk;
import app.camera.quirks.StabilizationQuirk;
import app.camera.quirks.TargetFpsRangeQuirk;
import app.continuations.Continuation2;
import app.coroutines.CompletionHandlerHolder;
import app.coroutines.CoroutineScopeProvider;
import app.coroutines.Dispatcher;
import app.coroutines.EventLoop;
import app.coroutines.ThreadContextHelper;
import app.coroutines.ThreadContextScope;
import kotlin.jvm.functions.Function1;
import app.json.JsonTransform;
import app.json.JsonTransform.JsonReaderFactory;
import app.libinfo.LibraryVersionComponents.VersionExtractor;
import app.measurement.proto.ServiceLocator;
import app.network.ConnectivityModel;
import app.providers.VersionProvider;
import app.results.CoroutineResult;
import kotlin.jvm.internal.Intrinsics;
import app.suppliers.DataSupplier;
import app.threadcontext.ContinuationImpl;
import app.threadcontext.SentinelMarker;
import app.threadcontext.ThreadContextKt;
import app.util4.ResultKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceHelper implements ValueProvider, VersionProvider, JsonReaderFactory, DataSupplier, VersionExtractor {
   /**
    * DeviceHelper has no instance fields, so this and the other two shared instances behave
    * identically; they differ only in object identity.
    */
   public static final DeviceHelper instance = new DeviceHelper();
   public static final ModuleRegistry registry = new ModuleRegistry();
   public static final DeviceHelper defaultInstance = new DeviceHelper();
   public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
   public static final DeviceHelper nullInstance = new DeviceHelper();
   /**
    * Sentinel objects, presumably compared by reference; the label strings only make them
    * distinguishable when printed.
    */
   public static final SentinelMarker undefinedMarker = new SentinelMarker("UNDEFINED");
   public static final SentinelMarker reusableClaimed = new SentinelMarker("REUSABLE_CLAIMED");
   /**
    * Entries mix platform attributes with attributes from two app resource classes; if the array
    * is used to read styled attributes, each attribute's index is its position here.
    */
   public static final int[] rangeSliderAttrs = new int[]{
      android.R.attr.focusable,
      android.R.attr.thumb,
      android.R.attr.thumbOffset,
      android.R.attr.track,
      R.attr.drawThumbsApart,
      R.attr.mirrorForRTL,
      R.attr.range,
      R.attr.range1,
      R.attr.range1Color,
      R.attr.range2,
      R.attr.range2Color,
      R.attr.rangeColor,
      R.attr.scaleMax,
      R.attr.scaleMin,
      R.attr.scaleStep,
      R.attr.stepsThumbsApart,
      com.belsaro.R.attr.thumbColor,
      R.attr.thumbNumber,
      R.attr.thumbValue1,
      R.attr.thumbValue2,
      com.belsaro.R.attr.trackColor
   };

   /**
    * Runs a fixed sequence of independent checks and adds one quirk per check that matches, so the
    * resulting list keeps the order of the checks. Several checks depend only on Build fields, so
    * the same device always yields the same subset for a given camera.
    */
   public static Quirks createQuirks(CameraCharacteristicsCache characteristics) {
      ArrayList<Quirk> quirks = new ArrayList<>();
      Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      boolean flag = true;
      boolean matches;
      // Value 2 is Camera2's LEGACY hardware level. A missing level never matches, and the same
      // test gates several quirks further down.
      if (level != null && level == 2) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new TargetFpsRangeQuirk(characteristics));
      }

      level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (level != null) {
         level.intValue();
      }

      // Build.DEVICE is lower-cased with Locale.US before the lookup, so the blocklist set must
      // hold lower-case names.
      HashSet blockedDevices = DeviceBlocklistQuirk.blockedDevices;
      boolean blocked = blockedDevices.contains(Build.DEVICE.toLowerCase(Locale.US));
      if (blocked) {
         quirks.add(new DeviceBlocklistQuirk());
      }

      level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (level != null && level == 2) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new CamcorderResolutionQuirk(characteristics));
      }

      List<String> frontCameraModels = SamsungFrontCameraQuirk.affectedModels;
      // Requires the upper-cased brand SAMSUNG, an upper-cased model in the quirk's list, and
      // LENS_FACING equal to 1, which is the back camera in Camera2.
      if ("SAMSUNG"
            .equals(Build.BRAND.toUpperCase(Locale.US))
         && SamsungFrontCameraQuirk.affectedModels.contains(Build.MODEL.toUpperCase(Locale.US))
         && characteristics.get(CameraCharacteristics.LENS_FACING) == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new SamsungFrontCameraQuirk());
      }

      List<String> samsungModels = SamsungModelQuirk.affectedModels;
      if ("SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US))
         && SamsungModelQuirk.affectedModels.contains(Build.MODEL.toUpperCase(Locale.US))
         && characteristics.get(CameraCharacteristics.LENS_FACING) == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new SamsungModelQuirk());
      }

      // Matches three exact brand and model pairs, compared case-insensitively; the camera
      // characteristics play no part.
      if ("motorola".equalsIgnoreCase(Build.BRAND) && "MotoG3".equalsIgnoreCase(Build.MODEL)
         || "samsung".equalsIgnoreCase(Build.BRAND) && "SM-G532F".equalsIgnoreCase(Build.MODEL)
         || "samsung".equalsIgnoreCase(Build.BRAND) && "SM-J700F".equalsIgnoreCase(Build.MODEL)) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new AudioQuirk());
      }

      if (LensFacingQuirk.affectedModels.contains(Build.MODEL.toUpperCase(Locale.US)) && characteristics.get(CameraCharacteristics.LENS_FACING) == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new LensFacingQuirk());
      }

      // Matches any Samsung device whose camera has LENS_FACING 0, Camera2's front-facing value.
      if (Build.BRAND.equalsIgnoreCase("SAMSUNG") && characteristics.get(CameraCharacteristics.LENS_FACING) == 0) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new FocusQuirk());
      }

      level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (level != null && level == 2) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new AutoFocusQuirk());
      }

      level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (level != null && level == 2) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         quirks.add(new NoiseQuirk());
      }

      level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      if (level == null || level != 2) {
         matches = false;
      } else {
         matches = flag;
      }

      if (matches) {
         quirks.add(new StabilizationQuirk());
      }

      return new Quirks(quirks);
   }

   /**
    * Resumes a continuation with result, applying onCancellation if it is cancelled first. A
    * ContinuationImpl is either handed to its dispatcher, queued on an active unconfined loop, or
    * run right here. Any other continuation is resumed directly.
    */
   public static final void resumeCancellable(Continuation2 continuation, Object result, Function1 onCancellation) {
      if (continuation instanceof ContinuationImpl) {
         ContinuationImpl dispatched = (ContinuationImpl)continuation;
         // The result and the cancellation callback are packed into one state object, so whoever
         // later runs the dispatched continuation sees both.
         Object state = CoroutineResult.toState(result, onCancellation);
         Dispatcher dispatcher = dispatched.dispatcher;
         dispatched.getContext();
         // When the dispatcher needs to dispatch, state and resume mode 1 are stored on the
         // continuation before it is submitted, because the dispatcher runs it later, possibly on
         // another thread.
         if (dispatcher.isDispatchNeeded()) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
         } else {
            CoroutineScopeProvider provider = CoroutineScopeProvider.INSTANCE;
            EventLoop eventLoop = CoroutineScopeProvider.getEventLoop();
            // If this thread's event loop is already draining unconfined work, the continuation is
            // queued there. It then runs after the current task instead of nesting on this stack.
            if (eventLoop.isUnconfinedLoopActive()) {
               dispatched.state = state;
               dispatched.resumeMode = 1;
               eventLoop.dispatchUnconfined(dispatched);
            } else {
               // Marks the loop as in use for this inline run; every exit path below, including
               // the rethrow of a failing handler, decrements it again.
               eventLoop.incrementUseCount(true);
               try {
                  Job job = dispatched.getContext().get(Job.a_2.a);
                  boolean cancelled;
                  // If the context holds a job whose a() check is false, the exception from g()
                  // goes to any completion handler in the state. The continuation is then resumed
                  // with a failure carrying that exception instead of result.
                  if (job != null && !job.a()) {
                     CancellationException cause = job.g();
                     if (state instanceof CompletionHandlerHolder) {
                        ((CompletionHandlerHolder)state).handler.invoke(cause);
                     }

                     dispatched.resumeWith(ResultKt.createFailure(cause));
                     cancelled = true;
                  } else {
                     cancelled = false;
                  }

                  if (!cancelled) {
                     Continuation2 delegate = dispatched.continuation;
                     Object countOrElement = dispatched.countOrElement;
                     CoroutineContext context = delegate.getContext();
                     // Installs the delegate's thread-context elements for the duration of the
                     // resume. The old value is restored in finally unless a scope exists and its
                     // clearThreadContext() returns false.
                     Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                     ThreadContextScope scope;
                     if (oldValue != ThreadContextKt.noThreadElements) {
                        scope = ThreadContextHelper.scopeFor(delegate, context, oldValue);
                     } else {
                        scope = null;
                     }

                     try {
                        dispatched.continuation.resumeWith(result);
                     } finally {
                        if (scope == null || scope.clearThreadContext()) {
                           ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                     }
                  }

                  // Drain any tasks queued on the unconfined event loop.
                  while (eventLoop.processUnconfinedEvent()) {
                  }
               } catch (Throwable error) {
                  // Errors thrown while resuming or draining go to the continuation's exception
                  // handler. If that handler throws too, the use count is released before the
                  // error propagates.
                  try {
                     dispatched.handleException(error, null);
                  } catch (Throwable fatal) {
                     eventLoop.decrementUseCount(true);
                     throw fatal;
                  }
               }

               eventLoop.decrementUseCount(true);
            }
         }
      } else {
         continuation.resumeWith(result);
      }
   }

   /**
    * Turns each byte into printable text with C-style escapes: quotes, backslash and seven control
    * bytes get letter escapes, bytes 32 to 126 are copied as characters, and all others become a
    * backslash plus three octal digits.
    */
   public static String escapeBytes(ByteString bytes) {
      ByteStringCursor cursor = new ByteStringCursor(bytes);
      StringBuilder builder = new StringBuilder(bytes.size());

      for (int index = 0; index < ((ByteString)cursor.bytes).size(); index++) {
         byte current = ((ByteString)cursor.bytes).byteAt(index);
         // Bytes 34, 39 and 92 are the double quote, single quote and backslash; each gets a
         // backslash prefix.
         if (current != 34) {
            if (current != 39) {
               if (current != 92) {
                  switch (current) {
                     case 7:
                        builder.append("\\a");
                        break;
                     case 8:
                        builder.append("\\b");
                        break;
                     case 9:
                        builder.append("\\t");
                        break;
                     case 10:
                        builder.append("\\n");
                        break;
                     case 11:
                        builder.append("\\v");
                        break;
                     case 12:
                        builder.append("\\f");
                        break;
                     case 13:
                        builder.append("\\r");
                        break;
                     default:
                        if (current >= 32 && current <= 126) {
                           builder.append((char)current);
                        } else {
                           // Non-printable bytes are written as three-digit octal escapes.
                           builder.append('\\');
                           // Bytes are signed, so 0xFF arrives as -1. The masks still pick its low
                           // 8 bits: (-1 >>> 6) & 3 = 3, then 7 and 7, giving \377. Byte 0 gives
                           // \000.
                           builder.append((char)((current >>> 6 & 3) + 48));
                           builder.append((char)((current >>> 3 & 7) + 48));
                           builder.append((char)((current & 7) + 48));
                        }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }

   @Override
   public String toJson(Object value) {
      // A null value is rejected by the parameter check; a value of another type fails the cast
      // first. Optional fields that are null are left out of the JSON entirely.
      ConnectivityModel model = (ConnectivityModel)value;
      Intrinsics.checkNotNullParameter(model, "model");
      JsonObject json = new JsonObject();
      json.add("connectivity", model.connectivity.toJson());
      String carrierName = model.carrierName;
      if (carrierName != null) {
         json.addProperty("carrier_name", carrierName);
      }

      Number carrierId = model.carrierId;
      if (carrierId != null) {
         // Numeric fields are written via longValue, so a fractional value loses its fraction.
         json.addProperty("carrier_id", carrierId.longValue());
      }

      Number upKbps = model.upKbps;
      if (upKbps != null) {
         json.addProperty("up_kbps", upKbps.longValue());
      }

      Number downKbps = model.downKbps;
      if (downKbps != null) {
         json.addProperty("down_kbps", downKbps.longValue());
      }

      Number strength = model.strength;
      if (strength != null) {
         json.addProperty("strength", strength.longValue());
      }

      String cellularTechnology = model.cellularTechnology;
      if (cellularTechnology != null) {
         json.addProperty("cellular_technology", cellularTechnology);
      }

      String result = json.h().toString();
      Intrinsics.checkNotNullExpressionValue(result, "model.toJson().asJsonObject.toString()");
      return result;
   }

   @Override
   public Object provide() {
      ConfigValue<Long> setting = ValueConstants.longSetting;
      // The result comes solely from the service locator; the setting read above does not affect
      // it.
      return ServiceLocator.instance.get().getValue();
   }

   /**
    * XORs the first four words of x and y into z. z may be the same array as x or y, because each
    * index is read before it is written.
    */
   public static void xorLow4(long[] x, long[] y, long[] z) {
      z[0] = x[0] ^ y[0];
      z[1] = x[1] ^ y[1];
      z[2] = x[2] ^ y[2];
      z[3] = x[3] ^ y[3];
   }

   /**
    * Same element-wise XOR over eight words; multiplyAccumulate relies on z being allowed to alias
    * x.
    */
   public static void xorWords8(long[] x, long[] y, long[] z) {
      z[0] = x[0] ^ y[0];
      z[1] = x[1] ^ y[1];
      z[2] = x[2] ^ y[2];
      z[3] = x[3] ^ y[3];
      z[4] = x[4] ^ y[4];
      z[5] = x[5] ^ y[5];
      z[6] = x[6] ^ y[6];
      z[7] = x[7] ^ y[7];
   }

   public static void copyWords4(long[] x, long[] z) {
      z[0] = x[0];
      z[1] = x[1];
      z[2] = x[2];
      z[3] = x[3];
   }

   // Splits four 64-bit words into 60-bit limbs.
   public static void reduceShift(long[] x, long[] z) {
      long x0 = x[0];
      long x1 = x[1];
      long x2 = x[2];
      long x3 = x[3];
      // The mask keeps the low 60 bits. Limbs 0 to 2 cover bits 0 to 179, and limb 3 takes the
      // rest unmasked, which stays within a long only while x[3] holds at most 52 significant
      // bits.
      z[0] = 1152921504606846975L & x0;
      z[1] = 1152921504606846975L & (x0 >>> 60 ^ x1 << 4);
      z[2] = 1152921504606846975L & (x1 >>> 56 ^ x2 << 8);
      z[3] = x2 >>> 52 ^ x3 << 12;
   }

   // Carry-less multiplication of two 4-word values into an 8-word product.
   public static void multiply(long[] x, long[] y, long[] zz) {
      // zz is only XORed into, so callers must pass an all-zero 8-word array, as multiplyReduce
      // and multiplyAccumulate do.
      long[] xLimbs = new long[4];
      long[] yLimbs = new long[4];
      reduceShift(x, xLimbs);
      reduceShift(y, yLimbs);
      // Each limb product lands at 60-bit slot k and k+1. The prefix XOR below and the later cross
      // products combine the slots Karatsuba-style, using 9 limb multiplications instead of 16.
      multiplyStep(xLimbs[0], yLimbs[0], zz, 0);
      multiplyStep(xLimbs[1], yLimbs[1], zz, 1);
      multiplyStep(xLimbs[2], yLimbs[2], zz, 2);
      multiplyStep(xLimbs[3], yLimbs[3], zz, 3);

      for (int k = 5; k > 0; k--) {
         zz[k] ^= zz[k - 1];
      }

      multiplyStep(xLimbs[0] ^ xLimbs[1], yLimbs[0] ^ yLimbs[1], zz, 1);
      multiplyStep(xLimbs[2] ^ xLimbs[3], yLimbs[2] ^ yLimbs[3], zz, 3);

      for (int k = 7; k > 1; k--) {
         zz[k] ^= zz[k - 2];
      }

      long x02 = xLimbs[0] ^ xLimbs[2];
      long x13 = xLimbs[1] ^ xLimbs[3];
      long y02 = yLimbs[0] ^ yLimbs[2];
      long y13 = yLimbs[1] ^ yLimbs[3];
      multiplyStep(x02 ^ x13, y02 ^ y13, zz, 3);
      long[] partial = new long[3];
      multiplyStep(x02, y02, partial, 0);
      multiplyStep(x13, y13, partial, 1);
      long p0 = partial[0];
      long p1 = partial[1];
      long p2 = partial[2];
      zz[2] ^= p0;
      zz[3] ^= p0 ^ p1;
      zz[4] ^= p1 ^ p2;
      zz[5] ^= p2;
      long z0 = zz[0];
      long z1 = zz[1];
      long z2 = zz[2];
      long z3 = zz[3];
      long z4 = zz[4];
      long z5 = zz[5];
      long z6 = zz[6];
      long z7 = zz[7];
      // Up to here zz[k] holds bits starting at 60·k. This step repacks those 60-bit slots into
      // ordinary 64-bit words, so zz[1]'s low 4 bits go to the top of zz[0], and so on.
      zz[0] = z0 ^ z1 << 60;
      zz[1] = z1 >>> 4 ^ z2 << 56;
      zz[2] = z2 >>> 8 ^ z3 << 52;
      zz[3] = z3 >>> 12 ^ z4 << 48;
      zz[4] = z4 >>> 16 ^ z5 << 44;
      zz[5] = z5 >>> 20 ^ z6 << 40;
      zz[6] = z6 >>> 24 ^ z7 << 36;
      zz[7] = z7 >>> 28;
   }

   /**
    * Carry-less multiplies two values of at most 60 bits and XORs the up to 119-bit product into
    * z[offset] (low 60 bits) and z[offset+1] (the rest). Example: x = 3, y = 5 gives table[3] =
    * 15, and 15 is XORed into z[offset].
    */
   public static void multiplyStep(long x, long y, long[] z, int offset) {
      long[] table = new long[8];
      // table[i] is the carry-less product of i and y for i from 0 to 7, built by shifting and
      // XORing; table[3] = (y << 1) ^ y.
      table[1] = y;
      table[2] = table[1] << 1;
      table[3] = table[2] ^ y;
      table[4] = table[2] << 1;
      table[5] = table[4] ^ y;
      table[6] = table[3] << 1;
      table[7] = table[6] ^ y;
      int low = (int)x;
      long first = table[low & 7];
      // x is consumed six bits at a time, with two 3-bit table lookups each. The lowest six bits
      // need no shift, and the loop covers shifts 54 down to 6.
      long lo = table[low >>> 3 & 7] << 3 ^ first;
      long hi = 0L;
      int shift = 54;

      do {
         int bits = (int)(x >>> shift);
         long entry = table[bits & 7] ^ table[bits >>> 3 & 7] << 3;
         lo ^= entry << shift;
         // entry >>> -shift equals entry >>> (64 - shift), which catches the bits that the left
         // shift pushes past bit 63.
         hi ^= entry >>> -shift;
         shift -= 6;
      } while (shift > 0);

      z[offset] ^= 1152921504606846975L & lo;
      int next = offset + 1;
      // The masked term adds back y's bit 59 times x bits 5, 11, 17 and so on, which overflow the
      // 64-bit table entries when shifted left by 3. hi and lo's top 4 bits are then aligned to
      // start at bit 60.
      z[next] = ((x & 0x820820820820820L & y << 4 >> 63) >>> 5 ^ hi) << 4 ^ lo >>> 60 ^ z[next];
   }

   /**
    * Each input word is expanded by spreadBits into the two output words starting at offsets 0, 2,
    * 4 and 6, so zz must have 8 words; the result is unreduced.
    */
   public static void squareWide(long[] x, long[] zz) {
      ResultKt.spreadBits(x[0], zz, 0);
      ResultKt.spreadBits(x[1], zz, 2);
      ResultKt.spreadBits(x[2], zz, 4);
      ResultKt.spreadBits(x[3], zz, 6);
   }

   /**
    * A fresh zeroed buffer is required because multiply only XORs into its output; the 8-word
    * product is then folded to 4 words in z.
    */
   public static void multiplyReduce(long[] x, long[] y, long[] z) {
      long[] product = new long[8];
      multiply(x, y, product);
      reduce(product, z);
   }

   /**
    * Adds the unreduced 8-word product into zz, so several products can be summed before a single
    * reduce.
    */
   public static void multiplyAccumulate(long[] x, long[] y, long[] zz) {
      long[] product = new long[8];
      multiply(x, y, product);
      xorWords8(zz, product, zz);
   }

   // Reduces an 8-word product back to 4 words.
   public static void reduce(long[] zz, long[] z) {
      long z0 = zz[0];
      long z1 = zz[1];
      long z2 = zz[2];
      long z3 = zz[3];
      long z4 = zz[4];
      long z5 = zz[5];
      long z6 = zz[6];
      long z7 = zz[7];
      // The top words are folded downward with shifts of 17 and 47, from z7 toward z3. Each fold
      // can produce new high bits in the next lower word, so the order from the top down matters.
      long t6 = z6 ^ z7 >>> 17;
      long t5 = z5 ^ z7 << 47 ^ t6 >>> 17;
      long t4 = z4 ^ z7 >>> 47 ^ t6 << 47 ^ t5 >>> 17;
      long t3 = z3 ^ z7 << 17 ^ t6 >>> 47 ^ t5 << 47 ^ t4 >>> 17;
      // Bits of t3 above bit 46 do not fit in the 47 bits kept in z[3]. They are folded once more
      // into bit 0 of z[0] and, shifted by 30, into z[2].
      long top = t3 >>> 47;
      z[0] = z0 ^ t4 << 17 ^ top;
      z[1] = z1 ^ t5 << 17 ^ t4 >>> 47;
      z[2] = top << 30 ^ (z2 ^ t6 << 17 ^ t5 >>> 47 ^ t4 << 47);
      // The output keeps 3·64 + 47 = 239 significant bits, which fits reduceShift's limb layout on
      // the next multiply.
      z[3] = 0x7fffffffffffL & t3;
   }

   /**
    * A single squaring: expand to 8 words, then reduce; z may be the same array as x.
    */
   public static void square(long[] x, long[] z) {
      long[] wide = new long[8];
      squareWide(x, wide);
      reduce(wide, z);
   }

   /**
    * Squares count times in a row, for example three squarings when count is 3. A count of 1, 0 or
    * a negative number still performs one squaring.
    */
   public static void squareRepeated(long[] x, int count, long[] z) {
      long[] wide = new long[8];
      squareWide(x, wide);

      while (true) {
         reduce(wide, z);
         int remaining = count - 1;
         if (count <= 1) {
            return;
         }

         count = remaining;
         squareWide(z, wide);
      }
   }

   /**
    * Returns value unchanged when it is zero or positive. Otherwise it throws, for example "size
    * cannot be negative but was: -3" for name "size" and value -3. name is touched only when it
    * throws.
    */
   public static int requireNonNegative(int value, String name) {
      if (value < 0) {
         StringBuilder builder = new StringBuilder(name.length() + 40);
         builder.append(name);
         builder.append(" cannot be negative but was: ");
         builder.append(value);
         throw new IllegalArgumentException(builder.toString());
      } else {
         return value;
      }
   }

   public static Object requireNonNull(Object value) {
      return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String extractVersion(Object context) {
      // The argument must be an Android Context; any other type fails the cast with
      // ClassCastException.
      return FirebaseCommonRegistrar.a((Context)context);
   }

   @Override
   public Object createConcurrentMap() {
      // Creates a new, empty map on each call, so callers never share state through it.
      return new ConcurrentHashMap<>();
   }

   @Override
   public Object readJson(JsonReader reader) throws IOException {
      // Parsing is delegated entirely, and any IOException from the reader propagates to the
      // caller.
      return JsonTransform.parseValue(reader);
   }
}
