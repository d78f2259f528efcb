package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.ai.AiChatMessage
import com.zalrotor.app.ai.AiChatRequest
import com.zalrotor.app.ai.AiChatResponse
import com.zalrotor.app.ai.AiMessageDto
import com.zalrotor.app.ai.ProductDto
import io.github.jan.supabase.functions.functions
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/**
 * Use case: proxy product-aware AI chat to Supabase edge function.
 */
internal class AiChatCall(
    private val repository: ProductRepositoryImpl,
    private val model: String,
    private val messages: List<AiChatMessage>
) {
    /**
     * Runs the whole call inside one try, so any exception from mapping, the network call or body
     * decoding is returned as Result.failure instead of thrown; on success the Result carries the
     * decoded AiChatResponse.
     */
    suspend operator fun invoke(): Result<AiChatResponse> = try {
        // Converts each chat message to its DTO, keeping the order of messages and of each
        // message's products; a null product price is sent as 0.0, and profileImageUrl is sent in
        // the profileImageId field.
        val payload =
                messages.map { message ->
                    AiMessageDto(
                            role = message.role,
                            content = message.content,
                            products =
                                    message.products.map { product ->
                                        ProductDto(
                                                id = product.id,
                                                title = product.title,
                                                price = product.price ?: 0.0,
                                                profileImageId = product.profileImageUrl,
                                                universeKey = product.universeKey,
                                                isGated = product.isGated
                                        )
                                    }
                    )
                }
        // Sends the converted messages to the "ai-chat" function through the repository's client,
        // with model passed as universeKey, then decodes the reply body as AiChatResponse.
        Result.success(
                repository.client.functions
                        .invoke(
                                function = "ai-chat",
                                body = AiChatRequest(messages = payload, universeKey = model),
                                headers =
                                        Headers.build {
                                            // Marks the request body as JSON.
                                            append(
                                                    HttpHeaders.ContentType,
                                                    ContentType.Application.Json.toString()
                                            )
                                        }
                        )
                        .body<AiChatResponse>()
        )
    } catch (e: Exception) {
        // Logs under the ProductRepository tag with the stack trace, so the failure stays visible
        // even if the caller ignores the returned Result.
        Log.e("ProductRepository", "AI Chat failed", e)
        Result.failure(e)
    }
}
