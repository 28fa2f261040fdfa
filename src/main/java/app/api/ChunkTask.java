package app.api;

/**
 * An extraction task that carries a chunk id, an offset and a path.
 */
public final class ChunkTask extends ExtractionTask {

    /**
     * The ID of the chunk.
     */
    public final int chunkId;

    /**
     * The offset of the chunk.
     */
    public final long offset;

    /**
     * The path of the chunk.
     */
    public final String path;

    /**
     * Constructs a new {@link ChunkTask} instance.
     */
    public ChunkTask(int type, String filePath, int chunkId, long offset, String path) {
        // Type and file path go to ExtractionTask; the chunk id, offset and path are final and set
        // only here.
        super(type, filePath);
        this.chunkId = chunkId;
        this.offset = offset;
        this.path = path;
    }
}
