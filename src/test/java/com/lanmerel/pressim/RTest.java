/*
 * Robolectric tests that reflect over every public field of R.drawable and R.raw, check that each
 * id resolves back to the field's own name, and load the resource; raw resources must also match
 * their source file byte for byte.
 */
package com.lanmerel.pressim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void loadsEachDrawableById() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			// R fields are static, so getInt reads them with a null instance.
			int id = field.getInt(null);
			assertEquals(field.getName(), resources.getResourceEntryName(id));
			assertNotNull(field.getName(), resources.getDrawable(id, null));
		}
	}

	@Test
	public void opensEachRawResourceById() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			int id = field.getInt(null);
			assertEquals(field.getName(), resources.getResourceEntryName(id));
			// The relative path needs the module directory as the working directory; the first
			// file whose name is the field name plus a dot gives the expected bytes.
			File[] source = new File("src/main/res/raw").listFiles((dir, name) -> name.startsWith(field.getName() + "."));
			try (InputStream in = resources.openRawResource(id)) {
				assertArrayEquals(field.getName(), Files.readAllBytes(source[0].toPath()), in.readAllBytes());
			}
		}
	}
}
