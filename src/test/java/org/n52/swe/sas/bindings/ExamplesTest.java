package org.n52.swe.sas.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class ExamplesTest {

	private final Examples examples = new Examples();

	@Test
	public void everyParsingExampleOpensByNumberAsXml() throws Exception {
		int nr = 0;
		for (String name : examples) {
			assertEquals(examples.testfiles_parsing[nr], name);
			assertNotNull(name, DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(examples.getParsingExample(nr++)).getDocumentElement());
		}
		assertEquals(25, nr);
	}

	@Test
	public void exampleAsStringJoinsLines() throws Exception {
		assertEquals("<?xml version=\"1.0\"?><Advertise xmlns=\"http://www.opengis.net/sas\"/>",
				examples.getExampleAsString("./examples/sasAdvertise.xml"));
	}

	@Test
	public void exampleByNameOrNullWhenAbsent() {
		assertNotNull(examples.getExample(examples.testfiles_validate[0]));
		assertNull(examples.getExample("./examples/absent.xml"));
	}
}
