/*
 * Builds a multipart/form-data HTTP entity from an upload stream plus optional text fields, using
 * Apache HttpClient's MultipartEntityBuilder. The whole stream is read into memory, and then a
 * single binary part is added after the text fields.
 */
package galnovex.bpm.rest.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * 构造 multipart/form-data 请求体（上传文件）。
 */
public class HttpMultipartHelper {

	/**
	 * 构造含一个文件部分和附加表单字段的 multipart 请求体。
	 *
	 * @param fileName             文件名（也作为文件部分的名称）
	 * @param contentType          文件的内容类型，如 application/xml、application/zip
	 * @param is                   文件内容
	 * @param additionalFormFields 附加的表单字段，可为 null
	 * @return multipart 请求体
	 * @throws IOException 读取文件内容失败
	 */
	public static HttpEntity getMultiPartEntity(String fileName, String contentType, InputStream is,
			Map<String, String> additionalFormFields) throws IOException {
		// RFC6532 mode lets header values such as the file name carry UTF-8 characters instead of
		// being limited to ASCII.
		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.RFC6532);
		// A null map skips the text fields. Otherwise they are added before the file part, so they
		// come first in the body.
		if (additionalFormFields != null) {
			for (Entry<String, String> field : additionalFormFields.entrySet()) {
				entityBuilder.addTextBody(field.getKey(), field.getValue());
			}
		}
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		// Reads in 8 KB chunks until end of stream. The stream is not closed here, so closing it
		// stays with the caller.
		while ((read = is.read(buffer)) != -1) {
			content.write(buffer, 0, read);
		}
		// fileName serves both as the form field name and as the part's file name. contentType is
		// the bare MIME type string, for example application/zip.
		entityBuilder.addBinaryBody(fileName, content.toByteArray(), ContentType.create(contentType), fileName);
		return entityBuilder.build();
	}
}
