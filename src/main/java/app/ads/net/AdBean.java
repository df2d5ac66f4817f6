package app.ads.net;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One ad as the ad server returns it (read by Gson): matType 305000 image, 305001 video.
 */
public class AdBean {

    public String adId;
    public String adPositionId;
    public String posId;
    public int matType;
    public String matUrl;
    public String linkUrl;

    public String getAdId() {
        return adId;
    }

    public int getMatType() {
        return matType;
    }

    public String getMatUrl() {
        return matUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * MD5 of the material URL in hex; the name of the material's file in the ad cache.
     */
    public String getMatUrlMd5() {
        try {
            // Trimmed first, so URLs that differ only in surrounding whitespace share one cache
            // file; a null matUrl throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(matUrl.trim().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x restores the leading zeros BigInteger
            // drops, so a digest starting with byte 0x00 still gives 32 digits, not 30.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "AdBean{adId=" + adId + ", adPositionId=" + adPositionId + ", posId=" + posId
                + ", matType=" + matType + ", matUrl=" + matUrl + ", linkUrl=" + linkUrl + "}";
    }
}
