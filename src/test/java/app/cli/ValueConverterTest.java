/*
 * Tests command-line value conversion and usage text: option values converted to a list field's
 * element type, enum values matched regardless of case, the sort order of parameter entries, and
 * the usage printed for options and one command.
 */
package app.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.bravanix.ad.mds.utils.AdSettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ValueConverterTest {
    enum Mode { FAST, SAFE }

    static class Options {
        List<Integer> ports;
        /**
         * This is a wildcard element type, and the test expects conversion to Mode through its
         * upper bound.
         */
        List<? extends Mode> modes;
        List<String> names;
    }

    static class Args {
        @Parameter(names = {"-p", "--port"}, description = "Port to listen on", required = true)
        int port;
        /**
         * It is hidden, so the expected usage below leaves it out.
         */
        @Parameter(names = "--secret", hidden = true)
        String secret;
    }

    static class Status {
        @Parameter(names = "--all", description = "Every parcel")
        boolean all;
    }

    /**
     * Each Options field is a List, so convert returns one element: "8080" becomes the Integer
     * 8080, not a list.
     */
    private static Object convert(String fieldName, String value) throws Exception {
        ParameterMember member = new ParameterMember(null, Options.class.getDeclaredField(fieldName));
        return new ValueConverter(new ConverterProvider(), member).convert(value);
    }

    @Test
    public void convertsAnOptionValueToItsElementType() throws Exception {
        assertEquals(8080, convert("ports", "8080"));
        assertEquals(Mode.SAFE, convert("modes", "safe"));
        assertEquals("x", convert("names", "x"));
        assertThrows(ParameterValueException.class, () -> convert("ports", "eighty"));
    }

    @Test
    public void rejectsAnUnknownEnumValueListingTheAllowedOnes() {
        ParameterValueException e = assertThrows(ParameterValueException.class,
                () -> new ValueConverter("--mode", Mode.class).convert("slow"));
        // The message ends with the enum's constants in declaration order.
        assertTrue(e.getMessage().endsWith("Allowed values:[FAST, SAFE]"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void defaultOrderPutsDeclaredPositionsFirstThenNames() {
        // An order of -1 and a null order both count as undeclared, so after the positioned
        // entries 1 and 2, a and b fall back to name order.
        OptionOrder unordered = () -> -1;
        ParameterEntry b = new ParameterEntry(unordered, "b");
        ParameterEntry a = new ParameterEntry(null, "a");
        ParameterEntry second = new ParameterEntry(() -> 2, "z");
        ParameterEntry first = new ParameterEntry(() -> 1, "y");
        List<ParameterEntry> entries = new ArrayList<>(Arrays.asList(b, second, a, first));
        entries.sort(new ParserSettings().comparator);
        assertEquals(Arrays.asList(first, second, a, b), entries);
    }

    @Test
    public void usageListsTheOptionsThenEachCommandWithItsOwn() {
        JCommander parser = JCommander.newBuilder().programName("track").addObject(new Args())
                .addCommand("status", new Status()).build();
        StringBuilder out = new StringBuilder();
        new AdSettings(parser, 0).appendUsage("", out);
        // The asterisk marks --port as required, status's own options are indented under its
        // entry, and the output ends with a blank line.
        assertEquals("Usage: track [options] [command] [command options]\n"
                + "  Options:\n"
                + "  * -p, --port\n"
                + "      Port to listen on\n"
                + "  Commands:\n"
                + "    status\n"
                + "      Usage: status [options]\n"
                + "        Options:\n"
                + "          --all\n"
                + "            Every parcel\n"
                + "\n", out.toString());
    }
}
