package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the result string of the Alipay SDK ("resultStatus={..};memo={..};result={..}") and checks the
 * signature of its result part: the part before "&sign_type=" signed with SHA1withRSA, the signature in
 * sign="..." (Base64).
 */
final class PayResultParser {
	private String result;

	PayResultParser(String resultString) {
		int start = resultString.indexOf("result={");
		int end = resultString.lastIndexOf("}");
		// 8 is the length of "result={". "x;result={a&b};" gives "a&b", up to the last "}". With
		// no "result={", or with the last "}" before its end, the result is "", which verify
		// reports as 2.
		result = start < 0 || end < start + 8 ? "" : resultString.substring(start + 8, end);
	}

	/** 0 when the result is signed by key, 1 when it is not (a signing error), 2 when there is no result to check. */
	int verify(String key) {
		if (result.equals("")) {
			return 2;
		}
		try {
			int typeAt = result.indexOf("&sign_type=");
			int signAt = result.indexOf("sign=\"", typeAt);
			if (typeAt < 0 || signAt < 0) {
				return 1;
			}
			// With no closing quote, substring throws; the exception is caught and reads as 1.
			String sign = result.substring(signAt + 6, result.indexOf("\"", signAt + 6));
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(publicKey);
			signature.update(result.substring(0, typeAt).getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
