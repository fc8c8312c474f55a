package app.bgc.data;

import app.channel.ChannelFetchTask;
import app.channel.ChannelResult;
import app.channel.ChannelType;
import app.channel.GroupChannel;
import app.channel2.ChannelManager;
import app.chat.ChannelEnterCallback;
import app.chat.ChatCollectionManager;
import app.log2.Logger2;
import app.notification.ChatCore;

import buffers.BufferIo;
import buffers.BufferedInput;
import buffers.BufferedOutput;
import buffers.RealBufferedOutput;

import com.sendbird.android.exception.SendbirdInvalidArgumentsException;

import kotlin.Pair;

import dates.ISO8601DateConverter;

import app.events.EventBus2;

import io.reactivex.functions.Function;

import http.ApiResponse;

import reactive.ChannelEmitter;
import reactive.ChannelSource;
import reactive.DriverLookupSource;
import reactive.EnterEmitter;

import single.EmitterSingle;

import threads.BackgroundThread;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

/**
 * Constructor choice fixes the roles: (owner, key) for channel fetch or BGC submission, (path,
 * response) for the file write in subscribe.
 */
public final class BgcSubmitter implements Function, ChannelSource, DriverLookupSource {
    public final Object owner;

    public final String key;

    public BgcSubmitter(Object owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * Owner must be a ChatCollectionManager and key a channel URL for this path.
     */
    @Override
    public final void fetchChannel(EnterEmitter enterEmitter) {
        ChatCollectionManager chatCollectionManager = (ChatCollectionManager) this.owner;
        String channelUrl = this.key;
        GroupChannel cachedChannel = chatCollectionManager.channelStore.getChannel(channelUrl);
        // A cached channel skips the network fetch and goes straight to message observation.
        if (cachedChannel == null) {
            ChannelEnterCallback channelEnterCallback = new ChannelEnterCallback(chatCollectionManager, enterEmitter);
            ChannelManager channelManager = ChatCore.INSTANCE.requireInstance(true).channelManager;
            boolean isEmpty = true;
            // An empty URL is reported through the enter callback as an invalid-arguments result
            // instead of starting a fetch.
            if (channelUrl.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                SendbirdInvalidArgumentsException sendbirdInvalidArgumentsException = new SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.");
                Logger2.log(sendbirdInvalidArgumentsException.getMessage());
                EventBus2.deliver(channelEnterCallback, new ChannelResult(null, sendbirdInvalidArgumentsException));
                return;
            }
            // The fetch runs on its own thread; the result arrives through channelEnterCallback.
            new BackgroundThread(new ChannelFetchTask(channelManager, ChannelType.GROUP, channelUrl, channelEnterCallback)).start();
            return;
        }
        chatCollectionManager.observeMessages(enterEmitter, cachedChannel);
    }

    @Override
    public final Object apply(Object value) {
        BgcRepositoryImpl bgcRepositoryImpl = (BgcRepositoryImpl) this.owner;
        String couponCode = this.key;
        Pair licenseAndBirthDate = (Pair) value;
        String licenseNumber = (String) licenseAndBirthDate.first;
        String dateOfBirth = (String) licenseAndBirthDate.second;
        DriverLicenseRepository driverLicenseRepository = bgcRepositoryImpl.graphQl;
        String savedLicenseNumber = bgcRepositoryImpl.memCache.getLicenseNumber();
        // The same empty string first stands in for a missing saved license number and is then
        // reused as the barcode default.
        String fallback = "";
        if (savedLicenseNumber == null) {
            savedLicenseNumber = fallback;
        }
        // A malformed date of birth surfaces as whatever the converter throws, failing the
        // submission stream.
        Date birthDate = new ISO8601DateConverter(7).parse(dateOfBirth);
        String barcode = bgcRepositoryImpl.memCache.getBarcode();
        if (barcode != null) {
            fallback = barcode;
        }
        return driverLicenseRepository.submitBackgroundCheck(licenseNumber, savedLicenseNumber, birthDate, fallback, couponCode);
    }

    @Override
    public final void subscribe(ChannelEmitter channelEmitter) throws Exception {
        // Owner must be an ApiResponse whose body is a ResponseBody; key is the local destination
        // path.
        String localFilePath = this.key;
        ApiResponse response = (ApiResponse) this.owner;
        try {
            File file = new File(localFilePath);
            // A path with no parent directory makes getParentFile return null and throws here.
            file.getParentFile().mkdirs();
            BufferedInput source = null;
            // The file is opened before the body is checked, so a null body can leave an empty
            // file behind.
            BufferedOutput sink = BufferIo.buffer(BufferIo.sink(file));
            ResponseBody responseBody = (ResponseBody) response.body;
            if (responseBody != null) {
                source = responseBody.source();
            }
            if (source == null) {
                // This plain Exception is not caught below and propagates out of subscribe, unlike
                // IOException which is emitted as an error.
                throw new Exception("Response body null");
            }
            RealBufferedOutput output = (RealBufferedOutput) sink;
            output.writeAll(source);
            output.close();
            ((EmitterSingle.EmitterCallback) channelEmitter).onSuccess(file);
        } catch (IOException writeError) {
            writeError.printStackTrace();
            ((EmitterSingle.EmitterCallback) channelEmitter).onError(writeError);
        }
    }

    public BgcSubmitter(String localFilePath, ApiResponse response) {
        this.key = localFilePath;
        this.owner = response;
    }
}
