/*
 * Mutable description of one video stream: codec names and tags, frame rates and time bases as
 * text, pixel dimensions, profile and level, and nested disposition and tags objects. Each field
 * carries a @b_2 key string and starts as an empty string, zero or a fresh nested object. A new
 * instance therefore returns no null from any getter until a setter, or whatever fills the fields,
 * stores null.
 */
package ib.player.models;

import java.io.Serializable;

import m4.b_2;

/**
 * Being Serializable, Java serialization of this object also writes the disposition and tags
 * objects, so their types must be Serializable for writing to succeed.
 */
public class VideoEntity implements Serializable {

    /**
     * Frame rates are kept as unparsed text; a fraction such as "30000/1001" has to be split and
     * divided by the caller, giving about 29.97.
     */
    @b_2("avg_frame_rate")
    private String avgFrameRate = "";
    @b_2("bits_per_raw_sample")
    private String bitsPerRawSample = "";
    @b_2("chroma_location")
    private String chromaLocation = "";
    @b_2("codec_long_name")
    private String codecLongName = "";
    @b_2("codec_name")
    private String codecName = "";
    @b_2("codec_tag")
    private String codecTag = "";
    @b_2("codec_tag_string")
    private String codecTagString = "";
    @b_2("codec_time_base")
    private String codecTimeBase = "";
    @b_2("codec_type")
    private String codecType = "";
    /**
     * Coded dimensions are stored apart from width and height, and no code keeps the two pairs in
     * step. Zero is also the value left when nothing was assigned.
     */
    @b_2("coded_height")
    private int codedHeight = 0;
    @b_2("coded_width")
    private int codedWidth = 0;
    @b_2("display_aspect_ratio")
    private String displayAspectRatio = "";
    @b_2("field_order")
    private String fieldOrder = "";
    /**
     * Held as an int rather than a boolean, so the default 0 cannot be told apart from a stream
     * that reported zero.
     */
    @b_2("has_b_frames")
    private int hasBFrames = 0;
    @b_2("height")
    private int height = 0;
    @b_2("index")
    private int index = 0;
    /**
     * A boolean-like flag kept as a string; the empty default is distinct from any reported text.
     */
    @b_2("is_avc")
    private String isAvc = "";
    @b_2("level")
    private int level = 0;
    @b_2("nal_length_size")
    private String nalLengthSize = "";
    @b_2("pix_fmt")
    private String pixFmt = "";
    @b_2("profile")
    private String profile = "";
    @b_2("r_frame_rate")
    private String rFrameRate = "";
    @b_2("refs")
    private int refs = 0;
    @b_2("sample_aspect_ratio")
    private String sampleAspectRatio = "";
    /**
     * Nothing here ties startPts to startTime or timeBase. A consumer deriving seconds multiplies
     * them, so 180000 with a time base of "1/90000" gives 2.0.
     */
    @b_2("start_pts")
    private int startPts = 0;
    @b_2("start_time")
    private String startTime = "";
    @b_2("time_base")
    private String timeBase = "";
    @b_2("width")
    private int width = 0;
    /**
     * Starts as a fresh DispositionEntity, so getDisposition returns non-null on a new instance.
     */
    @b_2("disposition")
    private DispositionEntity disposition = new DispositionEntity();
    @b_2("tags")
    private TagsEntity tags = new TagsEntity();

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public String getBitsPerRawSample() {
        return bitsPerRawSample;
    }

    public String getChromaLocation() {
        return chromaLocation;
    }

    public String getCodecLongName() {
        return codecLongName;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getCodecTag() {
        return codecTag;
    }

    public String getCodecTagString() {
        return codecTagString;
    }

    public String getCodecTimeBase() {
        return codecTimeBase;
    }

    public String getCodecType() {
        return codecType;
    }

    public int getCodedHeight() {
        return codedHeight;
    }

    public int getCodedWidth() {
        return codedWidth;
    }

    public String getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /**
     * Returns the held object itself, so changes made through it alter this entity.
     */
    public DispositionEntity getDisposition() {
        return disposition;
    }

    public String getFieldOrder() {
        return fieldOrder;
    }

    public int getHasBFrames() {
        return hasBFrames;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public String getIsAvc() {
        return isAvc;
    }

    public int getLevel() {
        return level;
    }

    public String getNalLengthSize() {
        return nalLengthSize;
    }

    public String getPixFmt() {
        return pixFmt;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Returns the raw text, so readers must parse it the same way as the average frame rate.
     */
    public String getRFrameRate() {
        return rFrameRate;
    }

    public int getRefs() {
        return refs;
    }

    public String getSampleAspectRatio() {
        return sampleAspectRatio;
    }

    public int getStartPts() {
        return startPts;
    }

    public String getStartTime() {
        return startTime;
    }

    public TagsEntity getTags() {
        return tags;
    }

    public String getTimeBase() {
        return timeBase;
    }

    public int getWidth() {
        return width;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public void setBitsPerRawSample(String bitsPerRawSample) {
        this.bitsPerRawSample = bitsPerRawSample;
    }

    public void setChromaLocation(String chromaLocation) {
        this.chromaLocation = chromaLocation;
    }

    public void setCodecLongName(String codecLongName) {
        this.codecLongName = codecLongName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setCodecTag(String codecTag) {
        this.codecTag = codecTag;
    }

    public void setCodecTagString(String codecTagString) {
        this.codecTagString = codecTagString;
    }

    public void setCodecTimeBase(String codecTimeBase) {
        this.codecTimeBase = codecTimeBase;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setCodedHeight(int codedHeight) {
        this.codedHeight = codedHeight;
    }

    public void setCodedWidth(int codedWidth) {
        this.codedWidth = codedWidth;
    }

    public void setDisplayAspectRatio(String displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
    }

    /**
     * Replaces the default object; passing null makes getDisposition return null afterwards.
     */
    public void setDisposition(DispositionEntity disposition) {
        this.disposition = disposition;
    }

    public void setFieldOrder(String fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public void setHasBFrames(int hasBFrames) {
        this.hasBFrames = hasBFrames;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsAvc(String isAvc) {
        this.isAvc = isAvc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNalLengthSize(String nalLengthSize) {
        this.nalLengthSize = nalLengthSize;
    }

    public void setPixFmt(String pixFmt) {
        this.pixFmt = pixFmt;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * Accepts any text with no format check, so a malformed value only surfaces when a reader
     * tries to parse it.
     */
    public void setRFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }

    public void setRefs(int refs) {
        this.refs = refs;
    }

    public void setSampleAspectRatio(String sampleAspectRatio) {
        this.sampleAspectRatio = sampleAspectRatio;
    }

    public void setStartPts(int startPts) {
        this.startPts = startPts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Replaces the default TagsEntity; passing null makes getTags return null afterwards.
     */
    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    /**
     * No check keeps the width positive or consistent with codedWidth or the aspect ratio fields.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
