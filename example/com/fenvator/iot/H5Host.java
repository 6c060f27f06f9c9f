// Stand-in for the H5+ runtime host (io.dcloud), which no registry serves: it starts the app under
// Robolectric, then reads bridge calls from standard input, one a line, "<feature> <action> <JSON array>",
// creates each feature named in data/dcloud_properties.xml once, calls it and prints what it returns.
package com.fenvator.iot;

import android.content.Context;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Robolectric supplies a simulated Android application, so `getApplication()`, its assets and its
 * `Context` work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class H5Host {
    /**
     * Runs the one test method below through JUnitCore so the host can be started as a plain
     * program. JUnitCore.main ends the process with a status taken from the test result.
     */
    public static void main(String[] args) {
        JUnitCore.main(H5Host.class.getName());
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each `<feature>` element maps its name attribute to the class named in its value
        // attribute. If a name appears twice, the later element wins.
        NodeList registered = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(context.getAssets().open("data/dcloud_properties.xml")).getElementsByTagName("feature");
        Map<String, String> classNames = new HashMap<>();
        for (int i = 0; i < registered.getLength(); i++) {
            Element feature = (Element) registered.item(i);
            classNames.put(feature.getAttribute("name"), feature.getAttribute("value"));
        }
        Map<String, StandardFeature> features = new HashMap<>();
        // One empty handle is passed to every call, so a feature method gets no usable page from
        // it.
        IWebview webview = new IWebview() {};
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most three parts, so spaces inside the JSON survive; `Api log ["hi
            // there"]` gives `Api`, `log` and `["hi there"]`. A blank line yields a single empty
            // name, which is reported as unknown.
            String[] call = line.trim().split("\\s+", 3);
            if (!classNames.containsKey(call[0])) {
                System.out.println("unknown feature: " + call[0]);
                continue;
            }
            // Each feature is created through its public no-argument constructor and started once,
            // on first use, with a null bundle and no runtime arguments. Later lines reuse the
            // same instance, so any state it keeps carries across calls.
            StandardFeature feature = features.get(call[0]);
            if (feature == null) {
                feature = (StandardFeature) Class.forName(classNames.get(call[0])).getConstructor().newInstance();
                feature.onStart(context, null, new String[0]);
                features.put(call[0], feature);
            }
            // The action must name a public method taking exactly `(IWebview, JSONArray)`. When no
            // JSON is given it gets an empty array.
            Object result = feature.getClass().getMethod(call[1], IWebview.class, JSONArray.class)
                    .invoke(feature, webview, new JSONArray(call.length > 2 ? call[2] : "[]"));
            // Void methods come back as null, so only methods that return something produce
            // output.
            if (result != null) {
                System.out.println(result);
            }
        }
    }
}
