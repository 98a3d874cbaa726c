package app.dashboard.ui;

public class IntegerFormatter extends d.b.a.a.f.d_2 {

    public IntegerFormatter(DashboardFragment fragment) {
    }

    @Override
    public String a(float value) {
        try {
            // The cast truncates toward zero, so 3.9 shows as "3".
            return String.valueOf((int) value);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
