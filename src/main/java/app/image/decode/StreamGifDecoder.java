/*
 * Glide decoder that claims InputStreams holding GIF data while animation is enabled. It then
 * reads the whole stream into memory and passes it as a ByteBuffer to the injected
 * ByteBuffer-to-GifDrawable decoder. Glide asks handles before decode. The header parsers and
 * array pool serve only that type check, while the injected decoder does all the GIF work.
 */
package app.image.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(
        List<ImageHeaderParser> parsers,
        ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
        ArrayPool arrayPool
    ) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(
        Object source,
        Options options
    ) throws IOException {
        InputStream inputStream = (InputStream) source;
        // Both conditions must hold, and with disableAnimation set to true the stream is refused
        // without its header being read.
        return !options.get(GifOptions.disableAnimation)
            && ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(
        Object _source,
        int width,
        int height,
        Options options
    ) throws IOException {
        InputStream source = (InputStream) _source;

        byte[] data = null;

        // A read failure is logged at WARN, when that level is enabled for the tag, and is not
        // rethrown; data then stays null.
        try {
            data = inputStream2buffer(source);
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }

        if (data != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return byteBufferDecoder.decode(byteBuffer, width, height, options);
        } else {
            // A failed read therefore yields a null resource rather than an exception.
            return null;
        }
    }

    /**
     * Copies the stream to its end in 16 KiB chunks. An empty stream gives a zero-length array,
     * which is still passed on to the delegate. The stream is not closed here.
     */
    private static byte[] inputStream2buffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffStrm = new ByteArrayOutputStream(16 * 1024);
        byte[] buff = new byte[16 * 1024];

        int len = 0;
        while ((len = inputStream.read(buff)) != -1) {
            byteBuffStrm.write(buff, 0, len);
        }

        byteBuffStrm.flush();
        return byteBuffStrm.toByteArray();
    }
}
