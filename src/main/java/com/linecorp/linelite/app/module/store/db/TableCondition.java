package com.linecorp.linelite.app.module.store.db;

/**
 * Holds one comparison string such as profileId!='x', built by buildCondition.
 */
public class TableCondition {

    public String condition;

    public enum Conjunction {
        /**
         * Padded with spaces so two condition strings can be joined directly.
         */
        OR(" OR "),
        AND(" AND ")
        ;

        public String conjunction;

        private Conjunction(String conjunction) {
            this.conjunction = conjunction;
        }

        public String getConjunction() {
            return conjunction;
        }
    }

    public enum Operator {
        Equal("="),
        NotEqual("!="),
        LessThan("<"),
        LessThanOrEqualTo("<="),
        GreaterThan(">"),
        GreaterThanOrEqualTo(">="),
        ;

        public String operator;

        private Operator(String operator) {
            this.operator = operator;
        }

        public String getOperator() {
            return operator;
        }
    }

    /**
     * ex)
     * column = not+_id,   value = 1,     operator = Equal
     * column = profileId, value = testId, operator = NotEqual
     */
    public boolean buildCondition(String column, Object value, Operator operator) {
        String valueString = null;
        // Only String values are quoted; quotes inside are doubled, so O'Neil becomes 'O''Neil'.
        // Other values go in unquoted through toString, and a null value throws.
        if (true == value.getClass().equals(String.class)) {
            String escapedForSql = value.toString().replace("'", "''");
            valueString = String.format("'%s'", escapedForSql);
        } else {
            valueString = value.toString();
        }

        condition = String.format("%s%s%s",
                column,
                operator.getOperator(),
                valueString);

        return (condition.length() > 0);
    }

    /** Sets the condition "column operator value"; see buildCondition. */
    public boolean add(String column, Object value, Operator operator) {
        return buildCondition(column, value, operator);
    }

    /** True while no condition has been built, so the query gets no WHERE clause. */
    public boolean isEmpty() {
        return condition == null || condition.length() == 0;
    }

    /** The built condition: the text that follows WHERE. */
    public String build() {
        return condition;
    }
}
