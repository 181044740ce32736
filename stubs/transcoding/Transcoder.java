// Stand-in for a library internal: Glide's ResourceTranscoder; named only by library-copy kinds of merged classes, no job of the app reaches it.
package transcoding;

public interface Transcoder {
    resources.Resource transcode(resources.Resource resource, options.Options options);
}
