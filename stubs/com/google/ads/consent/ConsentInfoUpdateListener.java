// Stand-in for Google's consent SDK ConsentInfoUpdateListener: a(ConsentStatus) receives the
// consent status, a(String) an error.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void a(ConsentStatus consentStatus);

    void a(String reason);
}
