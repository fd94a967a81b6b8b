// Stand-in for Google Mobile Ads (not served here): response details of a load; nothing is known without a network answer.
package com.google.android.gms.ads;

public final class ResponseInfo {
    ResponseInfo() {
    }

    public String getResponseId() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public String toString() {
        return "{\"Response ID\": \"null\", \"Mediation Adapter Class Name\": \"null\"}";
    }
}
