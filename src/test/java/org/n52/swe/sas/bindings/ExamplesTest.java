/*
 * Tests that Examples lists its parsing examples in order and opens each as XML, joins an
 * example's lines, returns null for an unknown name, and finds its resources when loaded from a
 * jar.
 */
package org.n52.swe.sas.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExamplesTest {

	private final Examples examples = new Examples();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void everyParsingExampleOpensByNumberAsXml() throws Exception {
		int nr = 0;
		for (String name : examples) {
			// Iteration order must match testfiles_parsing index by index, since nr both checks
			// the name and opens the example.
			assertEquals(examples.testfiles_parsing[nr], name);
			assertNotNull(name, DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(examples.getParsingExample(nr++)).getDocumentElement());
		}
		// Adding or removing a parsing example changes this expected total.
		assertEquals(25, nr);
	}

	@Test
	public void exampleAsStringJoinsLines() throws Exception {
		assertEquals("<?xml version=\"1.0\"?><Advertise xmlns=\"http://www.opengis.net/sas\"/>", new Examples() {
			@Override
			public InputStream getExample(String filename) {
				return new FilterInputStream(super.getExample(filename)) {
					@Override
					public int available() {
						return 0;
					}
				};
			}
		}.getExampleAsString("./examples/sasAdvertise.xml"));
	}

	@Test
	public void exampleByNameOrNullWhenAbsent() {
		assertNotNull(examples.getExample(examples.testfiles_validate[0]));
		assertNull(examples.getExample("./examples/absent.xml"));
	}

	@Test
	public void exampleOpensFromAJar() throws Exception {
		File jar = folder.newFile("sas-bindings.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			for (String entry : new String[] {"Examples.class", "examples/sasAdvertise.xml"}) {
				out.putNextEntry(new ZipEntry("org/n52/swe/sas/bindings/" + entry));
				// Resources resolve relative to the Examples package and are read as files, so
				// test classes must sit on the file system.
				out.write(Files.readAllBytes(Paths.get(Examples.class.getResource(entry).toURI())));
			}
		}
		// A null parent keeps the test classpath out, so Examples and its XML come only from the
		// jar.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null)) {
			Object inJar = loader.loadClass(Examples.class.getName()).getConstructor().newInstance();
			// Reflection is needed because the jar's Examples is a different class from the
			// imported one.
			assertNotNull(inJar.getClass().getMethod("getParsingExample", int.class).invoke(inJar, 0));
		}
	}
}
