/*
 * Maps a User to whether proof of residency is set, and holds two static helpers for string
 * lengths and parcel writing.
 */
package com.welvolin.profile;

import android.os.Parcel;

import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ProofOfResidencyMapper implements Function {
    public static final ProofOfResidencyMapper instance = new ProofOfResidencyMapper();

    public static int lengthPlus(String text, int extra) {
        // String.valueOf turns a null text into "null", so lengthPlus(null, 2) returns 6 instead
        // of throwing.
        return String.valueOf(text).length() + extra;
    }

    public static void writeIntField(Parcel parcel, int fieldId, int size, int value, Parcel target, int start) {
        // The field header (an int field is 4 bytes) and the value, then the object header closed.
        SafeParcelWriter.writeInt(parcel, fieldId, value);
        // start must be the position returned when the object header was begun, or the recorded
        // header size is wrong.
        SafeParcelWriter.finishObjectHeader(target, start);
    }

    @Override
    public Object apply(Object obj) {
        User user = (User) obj;
        Boolean isProofOfResidency = user != null ? user.isProofOfResidency() : null;
        // A null user or a null flag gives false, so the mapped value is never null.
        return isProofOfResidency == null ? false : isProofOfResidency;
    }
}
