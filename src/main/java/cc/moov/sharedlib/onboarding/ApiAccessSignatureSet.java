/*
 * Holds a set of API access parameters together with a signature, and converts the pair to and
 * from one string of the form "<Base64 of parameters>;<signature>". The parameters serialize to
 * "expireTick;userId;developerId;domain", which is then Base64-encoded. Because the encoded part
 * contains no ';', the first ';' in the outer string always marks the split. Deserialization
 * reverses both layers.
 */
package cc.moov.sharedlib.onboarding;

import android.util.Base64;

public class ApiAccessSignatureSet
{
    public ApiAccessParameters parameters;
    public String signature;

    public String serialize()
    {
        // parameters must be non-null here; the signature goes in as-is, so it may itself contain
        // ';'.
        return parameters.serialize() + ";" + signature;
    }

    public static ApiAccessSignatureSet deserialize(String value)
    {
        ApiAccessSignatureSet out = new ApiAccessSignatureSet();

        // The first ';' is taken as the split because Base64 output never contains ';'; any later
        // ';' stays in the signature.
        final int indexSeparator = value.indexOf(";");
        // A missing separator (-1) or one at index 0 (empty parameter part) makes the whole result
        // null.
        if (indexSeparator > 0)
        {
            final String serializedParameter = value.substring(0, indexSeparator);
            out.parameters = ApiAccessParameters.deserialize(serializedParameter);
            out.signature = value.substring(indexSeparator + 1);
        }
        else
        {
            out = null;
        }

        return out;
    }


    public static class ApiAccessParameters
    {
        public String domain;
        public long userId;
        public long expireTick;
        public long developerId;

        public ApiAccessParameters() {}

        /**
         * expireTick is taken as a duration and turned into an absolute time in milliseconds, e.g.
         * 3600000 gives one hour after now.
         */
        public ApiAccessParameters(String serverName, long userId, long expireTick, long developerId)
        {
            this.domain = serverName;
            this.userId = userId;
            this.expireTick = System.currentTimeMillis() + expireTick;
            this.developerId = developerId;
        }

        public String serialize()
        {
            // The field order (expiry, user, developer, domain) differs from the constructor's
            // argument order, and deserialize must read it in this same order.
            final String data = Long.toString(expireTick) + ";" + Long.toString(userId) + ";" + Long.toString(developerId) + ";" + domain;
            return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        }

        public static ApiAccessParameters deserialize(String value)
        {
            ApiAccessParameters out = new ApiAccessParameters();
            // Decodes with the platform default charset, which matches the getBytes() call in
            // serialize.
            final String str = new String(Base64.decode(value, Base64.DEFAULT));
            String[] s = str.split(";");

            // Fewer than four parts, or a non-numeric field, throws instead of returning null.
            out.expireTick = Long.parseLong(s[0], 10);
            out.userId = Long.parseLong(s[1], 10);
            out.developerId = Long.parseLong(s[2], 10);
            out.domain = s[3];
            return out;
        }
    }
}
