/*
 * Wraps ApiHelper's shared Volley queue for file transfers: GET a URL into a file, HEAD a URL to
 * test whether it exists, and POST a file's bytes either raw or as one multipart form part. Each
 * call only enqueues a request and returns. The outcome arrives later through the caller's
 * CompletionHandler, whose public fields are filled in just before onFinished runs. All uploads
 * funnel into uploadRaw, which builds a FileUploadRequest. Because each callback overwrites the
 * handler's fields, a handler shared by several calls would show whichever response came last.
 */
package cc.moov.sharedlib.common;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class FileDownloader {

    /**
     * Result holder: the listeners write networkResponse and eTag before calling onFinished, so
     * both can be read inside it. eTag is left untouched when the response has no headers, and
     * errorMessage can be non-null even when success is true.
     */
    public static abstract class CompletionHandler {
        public NetworkResponse networkResponse;
        public VolleyError volleyError;
        public String eTag;

        public abstract void onFinished(boolean success, final String errorMessage);
    }

    public static void download(final String url, final String destinationPath, final CompletionHandler handler) {
        download(url, destinationPath, null, handler);
    }

    /**
     * A non-null eTag is sent as If-None-Match, which makes the request conditional; a 304 with no
     * body counts as success without touching the file.
     */
    public static void download(final String url, final String destinationPath, final String eTag, final CompletionHandler handler) {
        final ApiHelper helper = ApiHelper.getSingleton();

        HashMap<String, String> header = null;
        if (eTag != null) {
            header = new HashMap<String, String>();
            header.put("If-None-Match", eTag);
        }

        helper.addRequest(new RawDataRequest(Request.Method.GET, url, header, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                handler.networkResponse = response;
				if (response.headers != null) {
					handler.eTag = response.headers.get("Etag");
					Log.i("File Downloader", "etag = " + handler.eTag);
				}

                // With no body, success is true only for 200 or 304, yet the message is still
                // "data is null", so callers must check success rather than the message.
                final byte[] data = response.data;
                if (data == null){
                    handler.onFinished(response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED, "data is null");
                } else {
                    try {
                        // The bytes go to a sibling temp file first and are then renamed into
                        // place, so destinationPath is never left half-written; e.g. "/d/a.bin" is
                        // first written as "/d/a.bin.tmp".
                        final File tmpFile = new File(destinationPath + ".tmp");
                        final File file = new File(destinationPath);

                        final File dir = file.getParentFile();
                        // A bare name such as "a.bin" has no parent directory, and that case is
                        // reported as an invalid path.
                        if (dir == null) {
                            handler.onFinished(false, "invalid path");
                            return;
                        }

                        // Missing parent directories are created; if mkdirs returns false, the
                        // download is abandoned before anything is written.
                        if (!dir.exists()) {
                            final boolean ret = dir.mkdirs();
                            if (!ret) {
                                handler.onFinished(false, "failed to call mkdir");
                                return;
                            }
                        }

                        final FileOutputStream fos = new FileOutputStream(tmpFile.getAbsolutePath());

                        try {
                            fos.write(data);
                        } finally {
                            fos.close();
                        }

                        // renameTo signals failure by returning false rather than by throwing.
                        final boolean ret = tmpFile.renameTo(file);
                        if (!ret) {
                            handler.onFinished(false, "failed to rename file");
                        } else {
                            handler.onFinished(true, null);
                        }
                    } catch (IOException e) {
                        // This catch covers both opening and writing the temp file, so the handler
                        // is still called when either step fails.
                        e.printStackTrace();
                        handler.onFinished(false, "on io exception, e = " + e);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error.networkResponse is null when no HTTP reply arrived, for example on a
                // timeout, so handlers must null-check it.
                handler.networkResponse = error.networkResponse;
                handler.onFinished(false, "http error = " + error);
            }
        }
        ));
    }

    /**
     * Sends a HEAD request. onFinished(false, null) means the server answered 404, while false
     * with a message means the check itself failed. Any other status that reaches the success
     * listener counts as present.
     */
    public static void checkExistence(final String url, final CompletionHandler handler) {
        final ApiHelper helper = ApiHelper.getSingleton();

        helper.addRequest(new RawDataRequest(Request.Method.HEAD, url, null, new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(final NetworkResponse networkResponse) {
                        handler.networkResponse = networkResponse;

                        // 404 is tested on both paths because the listener it arrives on depends
                        // on how the network layer classifies the status.
                        if (handler.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                            handler.onFinished(false, null);
                        } else {
                            Log.i("File uploader", "status code = " + handler.networkResponse.statusCode);
                            handler.onFinished(true, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        handler.networkResponse = error.networkResponse;

                        // The null check is needed because errors without an HTTP reply carry no
                        // networkResponse.
                        if (handler.networkResponse != null && handler.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                            handler.onFinished(false, null);
                        } else {
                            handler.onFinished(false, "http error = " + error);
                        }
                    }
                }
        ));
    }

    /**
     * Reads the whole file into memory, in a buffer sized by file.length() cast to int, then hands
     * the bytes to uploadRaw. Returns false without calling the handler when the file can't be
     * opened.
     */
    public static boolean upload(final String url, final String path, final String contentType, final CompletionHandler handler) {
        final File file = new File(path);

        byte[] fileContent = null;
        try {
            final FileInputStream fis = new FileInputStream(path);

            try {
                fileContent = new byte[(int) file.length()];
                fis.read(fileContent);
            } finally {
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("File uploader", "file not found exception, e = " + e);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("File uploader", "io exception, e = " + e);
            return true;
        }

        return uploadRaw(url, fileContent, contentType, handler);
    }

    /**
     * A null contentType makes FileUploadRequest fall back to application/octet-stream.
     */
    public static boolean upload(final String url, final String path, final CompletionHandler handler) {
        return upload(url, path, null, handler);
    }

    /**
     * Enqueues the POST and returns true at once; the result comes only through the handler.
     */
    private static boolean uploadRaw(final String url, final byte[] content, final String contentType, final CompletionHandler handler) {
        final ApiHelper helper = ApiHelper.getSingleton();

        helper.addRequest(new FileUploadRequest(Request.Method.POST, url, content, contentType, new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        handler.networkResponse = response;
						if (response.headers != null) {
							handler.eTag = response.headers.get("Etag");
							Log.i("File Uploader", "etag = " + handler.eTag);
						}

                        // Only 200 counts as success, so e.g. a 201 or 204 delivered here reports
                        // false.
                        handler.onFinished(response.statusCode == HttpURLConnection.HTTP_OK, "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.networkResponse = error.networkResponse;

                        handler.onFinished(false, "http error = " + error);
                    }
                }
        ));
		return true;
    }

	/**
	 * Builds a multipart/form-data body in memory with a single file part and posts it through
	 * uploadRaw. The layout is: boundary line, part headers, blank line, file bytes, CRLF, closing
	 * boundary, CRLF.
	 */
	public static boolean uploadAsMultipart(final String url, final String fileKey, final String fileName, final File file, final String mimeType, final CompletionHandler handler) {
		final int fileLength = (int)file.length();
		final String boundary = "Boundary+08AAB856C0OJOASRVNOFCSOFIMAE7746";

		// fileKey becomes the form field name and fileName the file name the server receives.
		final String mimeHeader = String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n" +
				"Content-Type: %s\r\n\r\n",
				fileKey, fileName, mimeType);

		final String realHeader = "--" + boundary + "\r\n" + mimeHeader;
		final byte[] realHeaderBytes = realHeader.getBytes();

		final String footer = "--" + boundary + "--";
		final byte[] footerBytes = footer.getBytes();

		// Exact size of the body; e.g. a 120-byte header and a 1000-byte file give 120 + 1000 + 2
		// + footer length + 2 bytes, where each 2 is one CRLF.
		final int totalLength = realHeaderBytes.length + fileLength + 2/*'\r\n'*/ + footerBytes.length + 2/*'\r\n'*/;

		final byte[] content = new byte[totalLength];

		int curIndex = 0;
		for (int i = 0; i < realHeaderBytes.length; i++, curIndex++) {
			content[curIndex] = realHeaderBytes[i];
		}

		int totalReadLength = 0;
		try {
			final FileInputStream fis = new FileInputStream(file);
			try {
				// The file is read straight into the body array just after the header, so no
				// second copy is made.
				totalReadLength = fis.read(content, curIndex, fileLength);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.i("File uploader", "file not found exception, e = " + e);
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("File uploader", "io exception, e = " + e);
			return true;
		}

		// The CRLF and footer are placed right after the bytes the read reported.
		curIndex += totalReadLength;

		content[curIndex++] = '\r';
		content[curIndex++] = '\n';

		for (int i = 0; i < footerBytes.length; i++, curIndex++) {
			content[curIndex] = footerBytes[i];
		}

		content[curIndex++] = '\r';
		content[curIndex++] = '\n';

		// The boundary in this Content-Type must match the one written into the body, so both are
		// built from the same string.
		final String mimeContentType = "multipart/form-data; boundary=" + boundary;

		// The return value of uploadRaw is ignored; the outcome still arrives through the handler.
		uploadRaw(url, content, mimeContentType, handler);

		return true;
	}
}
