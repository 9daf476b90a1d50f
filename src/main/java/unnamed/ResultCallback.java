package unnamed;

/**
 * Receives the result a calculator dialog applies ("Apply & Close"). BodyMeasurementPanel passes
 * itself to the BMI, body fat and heart rate calculators; the main window's own calculators get
 * none, and then keep their Apply button disabled.
 */
public interface ResultCallback {

    /**
     * Every value arrives as text, so implementations must parse it and handle malformed input
     * themselves.
     */
    void setBmi(String score);

    void setBodyFat(String percent);

    void setRestingHeartRate(String rate);

    void setWeight(String weight);

    void setChest(String chest);

    void setWaist(String waist);

    void applyResult(String bmr);

    void applyTargetCalories(String calories);
}
