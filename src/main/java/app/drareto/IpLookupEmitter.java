/*
 * Acts as an RxJava and Android mapping function that picks a car's photo list. It also acts as a
 * Single source that starts an asynchronous HTTP GET and hands the emitter to the response
 * callback. Two helpers concatenate strings, one of them registering the result with a security
 * provider under a key and an OID.
 */
package app.drareto;

import com.welvolin.explore_car.data.models.CarInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.deeplink.api.ClickIdResponseCallback;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import kotlin.text.StringsKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * All named instances run the same apply logic; INSTANCE is the public-IP lookup's emitter.
 */
public final class IpLookupEmitter implements Function, androidx.arch.core.util.Function, SingleOnSubscribe {
    public static final IpLookupEmitter mainPhotoMapper = new IpLookupEmitter();
    public static final IpLookupEmitter photoUrlsMapper = new IpLookupEmitter();
    public static final IpLookupEmitter INSTANCE = new IpLookupEmitter();

    public static void addAlgorithmWithOid(String prefix, String suffix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid) {
        // The registered text is prefix followed by suffix, so "A" and "B" give "AB".
        provider.addAlgorithm(key, oid, prefix + suffix);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    @Override
    public Object apply(Object input) {
        CarInfo carInfo = (CarInfo) input;
        Collection singleton;
        Collection<String> photoUrls = carInfo.getPhotoUrls();
        // An empty photo list counts as missing, so control falls through to the main photo.
        if (photoUrls == null || !(!photoUrls.isEmpty())) {
            photoUrls = null;
        }
        if (photoUrls != null) {
            return photoUrls;
        }
        String mainPhoto = carInfo.getMainPhoto();
        if (mainPhoto != null) {
            // A blank main photo such as "  " also counts as missing; the result is then an empty
            // list rather than null.
            if (!StringsKt.isBlank(mainPhoto)) {
                singleton = Collections.singletonList(mainPhoto);
            } else {
                singleton = null;
            }
            if (singleton != null) {
                return singleton;
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public void subscribe(SingleEmitter channelEmitter) {
        // enqueue returns at once; the emitter is handed to the callback, which runs later on
        // OkHttp's dispatcher thread.
        new OkHttpClient().newCall(new Request.Builder().url(com.lanletor.coremodule.core.ServerSettings.url("https://api.ipify.org")).build()).enqueue(new ClickIdResponseCallback(channelEmitter));
    }
}
