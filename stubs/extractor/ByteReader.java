// Stand-in for a library internal: Media3's ExtractorInput as the Matroska sniffer reads it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package extractor;

public interface ByteReader {
    void readFully(byte[] target, int offset, int length);
}
