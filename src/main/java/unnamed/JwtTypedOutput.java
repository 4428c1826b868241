/*
 * Wraps a JWT string as a Retrofit TypedOutput so that it can be sent as a raw request body.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

public final class JwtTypedOutput implements TypedOutput {

  private String jwtEncodedString;

  public JwtTypedOutput(String jwtEncodedString) {
    this.jwtEncodedString = jwtEncodedString;
  }

  @Override
  public final String toString() {
    return jwtEncodedString.toString();
  }

  @Override
  public final String fileName() {
    // No file name or MIME type is supplied.
    return null;
  }

  @Override
  public final String mimeType() {
    return null;
  }

  /**
   * Both length and writeTo encode with the platform default charset, so the reported length
   * equals the number of bytes written.
   */
  @Override
  public final long length() {
    return jwtEncodedString.getBytes().length;
  }

  @Override
  public final void writeTo(OutputStream outputStream) throws IOException {
    outputStream.write(jwtEncodedString.getBytes());
  }
}
