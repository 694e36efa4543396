/*
 * Registers handlers by endpoint path on the server, after merging calc.json into its data; the
 * share and wiki handlers return that data as it stands, and the others build a JSON reply from
 * the posted parameters, rejecting bad input with a Failure of code 1010. The house handlers look
 * up the house by id and the posted qualification, then derive the loan ratio. House-calculate and
 * calculate run schedule, which steps month by month in double arithmetic and rounds each figure
 * to cents, half up. Down-payment-detail runs priceLoan, which gives only the first payments at a
 * price. Agent lists come from DetailsEndpoints and AgentEndpoints, with the sharing agent moved
 * to the front.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for the backend's loan calculators: the monthly payments, totals and amortization
 * schedule of a loan by equal principal and interest (repayment_method "2", 等额本息) or equal
 * principal ("1", 等额本金), for the posted amount (万元), years and annual rate (api/loan/calculate)
 * or for a house of the data file (api/loan/house-calculate); a house's reference down payment
 * and its loans at the begin price and at the market price (api/loan/down-payment-detail); the
 * loan wiki and the calculator's share content. A house's loan follows the purchase qualification
 * ("is_first_house" "1" first home, "0" second, calc.json's "qualifications"): its rate and years,
 * and its loan ratio (auto_loan_ratio 1) or the posted one capped at its maximum.
 */
final class CalcEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("calc.json");
        server.endpoints.put("api/loan/calculator-share", call -> server.data.get("calculator_share"));
        server.endpoints.put("api/loan/wiki-list", call -> server.data.get("loan_wikis"));

        server.endpoints.put("api/loan/calculate", call -> {
            BigDecimal amount = number(call.param("loan_amount", ""), "贷款金额无效");
            BigDecimal rate = number(call.param("annual_interest_rate", ""), "贷款利率无效");
            int years = call.intParam("loan_term_years", 0);
            if (amount.signum() <= 0) {
                throw new BackendServer.Failure(1010, "贷款金额无效");
            }
            if (years < 1 || years > 30) {
                throw new BackendServer.Failure(1010, "贷款年限无效");
            }
            JsonObject result = new JsonObject();
            result.add("calculate_schedule", schedule(amount, rate, years, method(call)));
            result.add("agent", agent(server, null, ""));
            result.add("share", server.data.get("calculator_share"));
            return result;
        });

        server.endpoints.put("api/loan/house-calculate", call -> {
            JsonObject house = house(server, call.param("house_id", ""));
            JsonObject qualification = qualification(server, call);
            BigDecimal ratio = loanRatio(qualification, call);
            BigDecimal amount = wan(house, "begin_price_wan").multiply(ratio);
            JsonObject result = new JsonObject();
            result.add("calculate_schedule", schedule(amount, qualification.get("rate").getAsBigDecimal(),
                    qualification.get("years").getAsInt(), method(call)));
            result.add("agent", agent(server, house, call.param("share_agent_id", "")));
            result.add("share", share(server, house));
            return result;
        });

        server.endpoints.put("api/loan/down-payment-detail", call -> {
            JsonObject house = house(server, call.param("house_id", ""));
            JsonObject qualification = qualification(server, call);
            BigDecimal ratio = loanRatio(qualification, call);
            BigDecimal rate = qualification.get("rate").getAsBigDecimal();
            int years = qualification.get("years").getAsInt();
            JsonObject beginLoan = priceLoan(wan(house, "begin_price_wan"), ratio, rate, years);
            JsonObject details = new JsonObject();
            details.addProperty("begin_price", plain(wan(house, "begin_price_wan")) + "万");
            details.add("down_payment", beginLoan.get("down_payment"));
            details.addProperty("loan_ratio", ratio.doubleValue());
            details.add("first_month_payment", beginLoan.get("equal_installment_repayment"));
            JsonObject comparison = new JsonObject();
            comparison.add("begin_price_loan", beginLoan);
            comparison.add("market_price_loan", priceLoan(wan(house, "market_price_wan"), ratio, rate, years));
            details.add("loan_comparison", comparison);
            JsonObject result = new JsonObject();
            result.add("down_payment_details", details);
            result.add("agent", agent(server, house, call.param("share_agent_id", "")));
            result.add("share", share(server, house));
            return result;
        });
    }

    /** The schedule of a loan of amount 万元: each year a list of its months. */
    static JsonObject schedule(BigDecimal amountWan, BigDecimal annualRate, int years, String method) {
        double principal = amountWan.doubleValue() * 10000;
        double r = annualRate.doubleValue() / 100 / 12;
        int n = years * 12;
        boolean equalPrincipal = "1".equals(method);
        double installment = installment(principal, r, n);
        double balance = principal;
        double totalInterest = 0;
        double firstPayment = 0;
        JsonArray yearsList = new JsonArray();
        JsonArray months = null;
        for (int period = 1; period <= n; period++) {
            double interest = balance * r;
            double paid = equalPrincipal ? principal / n : installment - interest;
            if (period == n) {
                paid = balance;
            }
            double payment = paid + interest;
            balance -= paid;
            totalInterest += interest;
            if (period == 1) {
                firstPayment = payment;
            }
            if ((period - 1) % 12 == 0) {
                months = new JsonArray();
                yearsList.add(months);
            }
            JsonObject row = new JsonObject();
            row.addProperty("period", period);
            row.addProperty("monthly_payment", money(payment));
            row.addProperty("principal", money(paid));
            row.addProperty("interest", new BigDecimal(money(payment)).subtract(new BigDecimal(money(paid))).toPlainString());
            row.addProperty("remaining_balance", money(Math.max(0, balance)));
            months.add(row);
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("loan_amount", plain(amountWan));
        schedule.addProperty("annual_interest_rate", plain(annualRate));
        schedule.addProperty("loan_term_years", String.valueOf(years));
        schedule.addProperty("first_month_payment", money(firstPayment));
        schedule.addProperty("monthly_payment_decrease", money(equalPrincipal ? principal / n * r : 0));
        schedule.addProperty("total_interest", money(totalInterest));
        schedule.addProperty("total_payment", money(principal + totalInterest));
        schedule.add("amortization_schedule", yearsList);
        return schedule;
    }

    /** The equal monthly payment of principal over n months at monthly rate r. */
    static double installment(double principal, double r, int n) {
        if (r == 0) {
            return principal / n;
        }
        double growth = Math.pow(1 + r, n);
        return principal * r * growth / (growth - 1);
    }

    /** The least down payment (万元) of the house: its begin price less the most a qualification lends on it. */
    static BigDecimal leastDownPayment(BackendServer server, JsonObject house) {
        BigDecimal price = wan(house, "begin_price_wan");
        BigDecimal most = BigDecimal.ZERO;
        for (JsonElement qualification : server.data.getAsJsonObject("qualifications").asMap().values()) {
            most = most.max(lent(price, qualification.getAsJsonObject().get("max_loan_ratio").getAsBigDecimal()));
        }
        return price.subtract(most);
    }

    /** The loan (万元) at the ratio of a deal price. */
    private static BigDecimal lent(BigDecimal priceWan, BigDecimal ratio) {
        return priceWan.multiply(ratio).setScale(2, RoundingMode.HALF_UP);
    }

    /** A loan at a deal price (万元): the down payment and both methods' first payments. */
    private static JsonObject priceLoan(BigDecimal priceWan, BigDecimal ratio, BigDecimal rate, int years) {
        BigDecimal loanWan = lent(priceWan, ratio);
        double principal = loanWan.doubleValue() * 10000;
        double r = rate.doubleValue() / 100 / 12;
        int n = years * 12;
        JsonObject loan = new JsonObject();
        loan.addProperty("down_payment", plain(priceWan.subtract(loanWan)) + "万");
        loan.addProperty("down_payment_ratio", BigDecimal.ONE.subtract(ratio).doubleValue());
        loan.addProperty("loan_ratio", ratio.doubleValue());
        loan.addProperty("maximum_loan_amount", plain(loanWan));
        loan.addProperty("equal_installment_repayment", money(installment(principal, r, n)));
        loan.addProperty("equal_principal_repayment", money(principal / n + principal * r));
        loan.addProperty("monthly_payment_decrease", money(principal / n * r));
        return loan;
    }

    private static String method(BackendServer.Call call) throws BackendServer.Failure {
        String method = call.param("repayment_method", "");
        if (!"1".equals(method) && !"2".equals(method)) {
            throw new BackendServer.Failure(1010, "还款方式无效");
        }
        return method;
    }

    private static JsonObject house(BackendServer server, String id) throws BackendServer.Failure {
        JsonObject house = server.find("houses", "id", id);
        if (house == null) {
            throw new BackendServer.Failure(1010, "房源不存在");
        }
        return house;
    }

    /** The posted qualification's rules; an empty one counts as a first home. */
    private static JsonObject qualification(BackendServer server, BackendServer.Call call) throws BackendServer.Failure {
        String first = call.param("is_first_house", "");
        JsonObject qualification = server.data.getAsJsonObject("qualifications").getAsJsonObject(first.isEmpty() ? "1" : first);
        if (qualification == null) {
            throw new BackendServer.Failure(1010, "购房资质无效");
        }
        return qualification;
    }

    private static BigDecimal loanRatio(JsonObject qualification, BackendServer.Call call) throws BackendServer.Failure {
        BigDecimal max = qualification.get("max_loan_ratio").getAsBigDecimal();
        String posted = call.param("loan_ratio", "");
        if (call.intParam("auto_loan_ratio", 0) == 1 || posted.isEmpty()) {
            return max;
        }
        BigDecimal ratio = number(posted, "贷款比例无效");
        if (ratio.signum() < 0 || ratio.compareTo(BigDecimal.ONE) > 0) {
            throw new BackendServer.Failure(1010, "贷款比例无效");
        }
        return ratio.min(max);
    }

    /** The house's agents as its details name them (agent_houses; none without a house), the sharing agent first. */
    private static JsonObject agent(BackendServer server, JsonObject house, String shareAgentId) {
        JsonArray agents = new JsonArray();
        if (house != null) {
            agents.addAll(DetailsEndpoints.locations(server, house, new JsonObject()).getAsJsonArray("agents"));
        }
        JsonObject sharing = AgentEndpoints.item(server, shareAgentId);
        if (sharing != null) {
            agents.remove(sharing);
            agents.asList().add(0, sharing);
        }
        JsonObject agent = new JsonObject();
        agent.add("agents", agents);
        agent.add("fixed_contact", server.data.get("fixed_contact"));
        return agent;
    }

    private static JsonObject share(BackendServer server, JsonObject house) {
        JsonObject share = new JsonObject();
        share.addProperty("title", house.get("title").getAsString() + "的参考首付");
        share.addProperty("content", "起拍价" + house.get("begin_price_wan").getAsString() + "万，看看首付和月供");
        share.add("cover_url", house.get("cover_url"));
        share.addProperty("link_url", server.baseUrl + "/loan/house/" + house.get("id").getAsString());
        return share;
    }

    private static BigDecimal wan(JsonObject house, String field) {
        return new BigDecimal(house.get(field).getAsString());
    }

    private static BigDecimal number(String text, String error) throws BackendServer.Failure {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure(1010, error);
        }
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
