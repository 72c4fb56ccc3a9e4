/*
 * Every app test inherits two hooks. Before each test the choreographer's frame delay is set to
 * zero, and after each test the handler and producer maps inside MainBus.bus are emptied through
 * reflection.
 */
package com.calbevel.pubchase;

import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Base of the app's tests. Frames run at once, so that screens build their action bar menus before
 * the first answer arrives, as they do on a device. The bus is static and outlives each test's
 * application and screens, so its registrations are dropped after every test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @Before
    public void runFramesAtOnce() {
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    @After
    public void clearBus() throws Exception {
        // Bus keeps these maps in private fields, so they are looked up by name; getDeclaredField
        // throws NoSuchFieldException if no field has that name.
        for (String name : new String[] {"handlersByType", "producersByType"}) {
            Field field = Bus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(MainBus.bus)).clear();
        }
    }
}
