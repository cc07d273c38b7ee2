package com.melvitix.encrymidware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class EncryMidWareTest {

    @Test
    public void passwordIsAnRsaBlockBoundToTheTimestamp() {
        String[] out = EncryMidWare.getInstance().getPassword("abc123").split("\\|");
        assertEquals(172, out[0].length());
        assertEquals(128, Base64.getDecoder().decode(out[0]).length);
        assertTrue(out[1].matches("\\d+")); // pendingCount + the (Robolectric) clock
        assertTrue(EncryMidWare.getInstance().getEditUserId("420102199001011236", "20240618103000123")
                .matches("[A-Za-z0-9+/]{171}=\\|20240618103000123"));
    }
}
