// Stand-in for Google's consent SDK ConsentInfoUpdateListener: receives the consent status, or
// an error.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
