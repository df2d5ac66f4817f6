/*
 * Builds OkHttp multipart form data from file paths and text values, either as a complete
 * form-typed MultipartBody or as separate Part objects for Retrofit part parameters. Every file
 * part uses the file's own name as its filename and the given media type, while text parts use
 * text/plain with no filename.
 */
package com.pelvania.baselibrary.net.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBinder {

    public static MultipartBody filesToMultipartBody(String fileKey, String filePath, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File file = new File(filePath);
        RequestBody body = RequestBody.create(mediaType, file);
        builder.addFormDataPart(fileKey, file.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Each path adds one part under the same fileKey, in array order, so the server sees that
     * field repeated once per file.
     */
    public static MultipartBody filesToMultipartBody(String fileKey, String[] paths, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String filePath : paths) {
            File file = new File(filePath);
            RequestBody body = RequestBody.create(mediaType, file);
            builder.addFormDataPart(fileKey, file.getName(), body);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static MultipartBody.Part files2Parts(String key, String filePath, MediaType mediaType) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(mediaType, file);
        // Only creating the part is guarded; on failure the stack trace is printed and null is
        // returned, so callers must check the result.
        try {
            return MultipartBody.Part.createFormData(key, file.getName(), body);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static List<MultipartBody.Part> files2Parts(String key, String[] paths, MediaType mediaType) {
        // Sized to the number of paths; unlike the single-file version, any exception here
        // propagates to the caller.
        List<MultipartBody.Part> partList = new ArrayList<>(paths.length);
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(mediaType, file);
            partList.add(MultipartBody.Part.createFormData(key, file.getName(), body));
        }
        return partList;
    }

    public static MultipartBody.Builder addTextPart(MultipartBody.Builder builder, String key, String value) {
        builder.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), value));
        return builder;
    }

    /**
     * Inserts at index rather than appending, so a text field can be placed before file parts;
     * index must lie between zero and the list size.
     */
    public static void addTextPart(List<MultipartBody.Part> partList, String key, String value, int index) {
        partList.add(index, MultipartBody.Part.createFormData(key, null, RequestBody.create(MediaType.parse("text/plain"), value)));
    }
}
