// Part of the stand-in for the app's AWS AppSync backend (a service that can't be had here): builds
// the executable schema from schema.graphqls, with data fetchers over the in-memory Store.
package stub.appsync;

import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

/** The schema and its data fetchers. */
final class Wiring {
  /** GraphQLContext key holding the caller's identity (the X-Identity-Id header). */
  static final String IDENTITY = "identity";

  private Wiring() {
  }

  static GraphQLSchema schema(Store store) {
    try (Reader sdl = new InputStreamReader(
        Wiring.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)) {
      return new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring(store));
    } catch (java.io.IOException e) {
      throw new IllegalStateException("cannot read stub/appsync/schema.graphqls", e);
    }
  }

  private static RuntimeWiring wiring(Store s) {
    TypeRuntimeWiring.Builder query = TypeRuntimeWiring.newTypeWiring("Query")
        .dataFetcher("getUser", call(s, (u, env) -> u.profile))
        .dataFetcher("getBaby", call(s, (u, env) -> s.baby(u, env.getArgument("id"))))
        .dataFetcher("getBabyEvents", call(s, (u, env) -> s.babyEvents(u,
            env.getArgument("babyId"), env.getArgument("startDate"), env.getArgument("endDate"))))
        .dataFetcher("getUserEvents", call(s, (u, env) -> s.userEvents(u,
            env.getArgument("startDate"), env.getArgument("endDate"))))
        .dataFetcher("getUserEventsOnDate", call(s, (u, env) -> s.userEventsOnDate(u,
            env.getArgument("date"))))
        .dataFetcher("getHistory", call(s, (u, env) -> s.history(u, env.getArgument("input"))))
        .dataFetcher("getGrowthHistory", call(s, (u, env) ->
            s.growthHistory(u, env.getArgument("input"))))
        .dataFetcher("getUserReminders", call(s, (u, env) -> u.userReminders))
        .dataFetcher("getUserReminderById", call(s, (u, env) -> u.userReminders.stream()
            .filter(r -> r.get("id").equals(env.getArgument("id"))).findFirst().orElse(null)))
        .dataFetcher("getUserRemindersOnDate", call(s, (u, env) ->
            Store.onDate(u.userReminders, env.getArgument("date"))))
        .dataFetcher("getBabyReminders", call(s, (u, env) ->
            s.babyReminders(u, env.getArgument("babyId"))))
        .dataFetcher("getBabyReminderById", call(s, (u, env) ->
            s.babyReminder(u, env.getArgument("babyId"), env.getArgument("reminderId"))))
        .dataFetcher("getBabyRecurringReminders", call(s, (u, env) ->
            s.recurringBabyReminders(u, env.getArgument("babyId"))))
        .dataFetcher("getBabyFutureReminders", call(s, (u, env) ->
            s.futureBabyReminders(u, env.getArgument("babyId"))))
        .dataFetcher("getBabyRemindersOnDate", call(s, (u, env) ->
            Store.onDate(s.babyReminders(u, env.getArgument("babyId")), env.getArgument("date"))))
        .dataFetcher("getSignUpLinkByCode", call(s, (u, env) -> s.signUpLink(env.getArgument("code"))))
        .dataFetcher("getLinksByCode", call(s, (u, env) -> s.linksByCode(env.getArgument("linkType"))));

    TypeRuntimeWiring.Builder mutation = TypeRuntimeWiring.newTypeWiring("Mutation")
        .dataFetcher("updateMetricUnit", call(s, (u, env) ->
            s.updateMetricUnit(u, env.getArgument("unit"))))
        .dataFetcher("updateNotificationSetting", call(s, (u, env) -> s.updateNotificationSetting(u,
            env.getArgument("activityType"), env.getArgument("stateOf"))))
        .dataFetcher("updatePumpOnboarding", call(s, (u, env) ->
            s.updatePumpOnboarding(u, env.getArgument("activePumpSlNo"))))
        .dataFetcher("initiateMigration", call(s, (u, env) -> {
          s.setMigrationState(u, "INPROGRESS");
          return s.setMigrationState(u, "COMPLETED");
        }))
        .dataFetcher("rejectMigration", call(s, (u, env) -> s.setMigrationState(u, "REJECTED")))
        .dataFetcher("saveBaby", call(s, (u, env) -> s.saveBaby(u, env.getArgument("input"))))
        .dataFetcher("saveBabies", call(s, (u, env) -> each(env, input -> s.saveBaby(u, input))))
        .dataFetcher("deleteBaby", call(s, (u, env) -> s.deleteBaby(u, env.getArgument("babyId"))))
        .dataFetcher("createBottleFeedEvent", event(s, "BottleFeedEvent", true))
        .dataFetcher("createDiaperChangeEvent", event(s, "DiaperChangeEvent", true))
        .dataFetcher("createGrowthEvent", event(s, "GrowthEvent", true))
        .dataFetcher("createSmartpumpEvent", event(s, "SmartpumpEvent", false))
        .dataFetcher("createNonSmartpumpEvent", event(s, "NonSmartpumpEvent", false))
        .dataFetcher("createWaterIntakeEvent", event(s, "WaterIntakeEvent", false))
        .dataFetcher("createBreastFeedEvent", call(s, (u, env) -> s.createEvent(u,
            "BreastFeedEvent", env.getArgument("input"), env.getArgument("babyId"))))
        .dataFetcher("deleteEvent", call(s, (u, env) -> s.deleteEvent(u, env.getArgument("input"))))
        .dataFetcher("createUserReminder", call(s, (u, env) ->
            s.createUserReminder(u, env.getArgument("input"))))
        .dataFetcher("createUserReminders", call(s, (u, env) ->
            each(env, input -> s.createUserReminder(u, input))))
        .dataFetcher("deleteUserReminder", call(s, (u, env) ->
            s.deleteUserReminder(u, env.getArgument("reminderId"))))
        .dataFetcher("createBabyReminder", call(s, (u, env) ->
            s.createBabyReminder(u, env.getArgument("input"))))
        .dataFetcher("createBabyReminders", call(s, (u, env) ->
            each(env, input -> s.createBabyReminder(u, input))))
        .dataFetcher("deleteBabyReminder", call(s, (u, env) ->
            s.deleteBabyReminder(u, env.getArgument("babyId"), env.getArgument("reminderId"))));

    return RuntimeWiring.newRuntimeWiring()
        .scalar(passThrough("AWSDate"))
        .scalar(passThrough("AWSDateTime"))
        .scalar(passThrough("AWSEmail"))
        .type(TypeRuntimeWiring.newTypeWiring("Event").typeResolver(env ->
            env.getSchema().getObjectType(Store.eventType(env.getObject()))))
        .type(query)
        .type(mutation)
        .build();
  }

  /** A create*Event fetcher; baby events keep the babyId their input carries. */
  private static DataFetcher<Object> event(Store s, String kind, boolean babyEvent) {
    return call(s, (u, env) -> {
      Map<String, Object> input = env.getArgument("input");
      String babyId = babyEvent && input != null ? (String) input.get("babyId") : null;
      return s.createEvent(u, kind, input, babyId);
    });
  }

  /** Applies {@code body} to each element of a list-valued "input" argument. */
  private static List<Object> each(DataFetchingEnvironment env,
      java.util.function.Function<Map<String, Object>, Object> body) {
    List<Map<String, Object>> inputs = env.getArgument("input");
    List<Object> out = new ArrayList<>();
    if (inputs != null) {
      for (Map<String, Object> input : inputs) {
        out.add(input == null ? null : body.apply(input));
      }
    }
    return out;
  }

  /**
   * A fetcher run for the caller's user record; a Store.Failure becomes a GraphQL error carrying
   * just its message.
   */
  private static DataFetcher<Object> call(Store s,
      BiFunction<Store.UserData, DataFetchingEnvironment, Object> body) {
    return env -> {
      String identity = env.getGraphQlContext().get(IDENTITY);
      try {
        return body.apply(s.user(identity), env);
      } catch (Store.Failure f) {
        return DataFetcherResult.newResult()
            .error(GraphqlErrorBuilder.newError(env).message(f.getMessage()).build())
            .build();
      }
    };
  }

  /** An AWS scalar kept as the string the caller sent. */
  private static GraphQLScalarType passThrough(String name) {
    // Any string is accepted here as an AWSDate, AWSDateTime or AWSEmail. AppSync instead rejects
    // a value that is not a well-formed date, date-time or email address with a validation error.
    // So input the real service would refuse gets through this stub and reaches the Store exactly
    // as sent, and the Store's own parsing then decides whether such a value counts or is ignored.
    return GraphQLScalarType.newScalar().name(name).description("String passed through")
        .coercing(new Coercing<String, String>() {
          @Override
          public String serialize(Object value, GraphQLContext context, Locale locale) {
            if (value instanceof String) {
              return (String) value;
            }
            throw new CoercingSerializeException(name + " must be a string");
          }

          @Override
          public String parseValue(Object input, GraphQLContext context, Locale locale) {
            if (input instanceof String) {
              return (String) input;
            }
            throw new CoercingParseValueException(name + " must be a string");
          }

          @Override
          public String parseLiteral(Value<?> input, CoercedVariables variables,
              GraphQLContext context, Locale locale) {
            if (input instanceof StringValue) {
              return ((StringValue) input).getValue();
            }
            throw new CoercingParseLiteralException(name + " must be a string");
          }

          @Override
          public Value<?> valueToLiteral(Object input, GraphQLContext context, Locale locale) {
            return StringValue.of(String.valueOf(input));
          }
        })
        .build();
  }
}
