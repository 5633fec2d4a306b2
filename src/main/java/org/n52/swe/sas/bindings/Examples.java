/*
 * Holds fixed lists of SAS example document paths and opens them as classpath resources relative
 * to this class. Callers fetch a parsing example by its array index, read any named example into
 * one string, or loop over the parsing paths in array order through the iterator.
 */
package org.n52.swe.sas.bindings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Provides SAS example documents loaded as classpath resources.
 */
public class Examples implements Iterable<String> {

	private static final Logger LOGGER = Logger.getLogger(Examples.class.getName());

	/**
	 * The array order fixes both the index that getParsingExample takes and the order the iterator
	 * returns, e.g. index 0 is sasAdvertise.xml.
	 */
	public final String[] testfiles_parsing = {
	"./examples/sasAdvertise.xml"
	,"./examples/sasAdvertiseResponse.xml"
	,"./examples/sasAlert.xml"
	,"./examples/sasCancelAdvertisement.xml"
	,"./examples/sasCancelAdvertisementResponse.xml"
	,"./examples/sasCancelSubscription.xml"
	,"./examples/sasCancelSubscriptionResponse.xml"
	,"./examples/sasCapabilities.xml"
	,"./examples/sasCapabilitiesComplete.xml"
	,"./examples/sasDescribeAlert.xml"
	,"./examples/sasDescribeAlertResponse.xml"
	,"./examples/sasDescribeSensor.xml"
	,"./examples/sasDescribeSensorResponse.xml"
	,"./examples/sasDoNotification.xml"
	,"./examples/sasGetCapabilities.xml"
	,"./examples/sasNotificationMessage.xml"
	,"./examples/sasRenewAdvertisement.xml"
	,"./examples/sasRenewAdvertisementResponse.xml"
	,"./examples/sasRenewSubscription.xml"
	,"./examples/sasRenewSubscriptionResponse.xml"
	,"./examples/sasSASMessage.xml"
	,"./examples/sasSubscribe.xml"
	,"./examples/sasSubscribeResponse.xml"
	,"./examples/sasAdvertiseSOSResponse.xml"
	,"./examples/sasAdvertiseSOS.xml"
	};
	
	public final String[] testfiles_validate = {
		"./examples/validate_sasSubscribe.xml"
	};
	
	/**
	 * Names without a leading slash resolve relative to this class's package, so these paths are
	 * looked up under org/n52/swe/sas/bindings/examples; null if absent. A leading "./" is dropped,
	 * as a jar's entry lookup does not resolve it.
	 */
	public InputStream getExample(String filename){
		return getClass().getResourceAsStream(filename.startsWith("./") ? filename.substring(2) : filename);
	}
	
	public InputStream getParsingExample(int nr){
		// An nr outside 0 to length-1 makes the array access throw ArrayIndexOutOfBoundsException.
		return getExample(testfiles_parsing[nr]);
	}
	
	public String getExampleAsString(String file) throws IOException{
		// When the resource is absent, getExample returns null and the InputStreamReader
		// constructor throws NullPointerException.
		BufferedReader br = new BufferedReader(new InputStreamReader(getExample(file)));
		String retString = "";
		String line;
		while((line = br.readLine()) != null){
			// readLine strips line terminators, so lines are joined with nothing between them,
			// e.g. "<a>" and "<b/>" give "<a><b/>".
			retString += line;
		}
		br.close();
		return retString;
	}

	@Override
	public Iterator<String> iterator() {
		return new Iterator<String>(){

			// Starting at -1 lets the first next() step to index 0, and hasNext checks the index
			// one ahead.
			int pos = -1;
			@Override
			public boolean hasNext() {
				if(pos + 1 < testfiles_parsing.length){
					return true;
				}
				return false;
			}

			@Override
			public String next() {
				// next() does not consult hasNext, so calling it past the last path makes the
				// array access throw ArrayIndexOutOfBoundsException.
				pos++;
				return testfiles_parsing[pos];
			}

			@Override
			public void remove() {
				// remove nothing
			}
		};
	}
}
