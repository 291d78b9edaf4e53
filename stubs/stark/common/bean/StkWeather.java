// Stand-in for the stark framework's weather bean (not served by any registry); the code uses none
// of its fields.
package stark.common.bean;

public class StkWeather {
}
